/*
 * Holds a list of records, each a pair of strings with public fields and plain accessors. Nothing
 * validates or converts them.
 */
package cn.mellavan.module.entity;

import java.util.List;

public class GoodsNumberEntity {

    /**
     * Null until set. The getter returns the same list, not a copy.
     */
    public List<GoodsNumber> data;

    public List<GoodsNumber> getData() {
        return data;
    }

    public void setData(List<GoodsNumber> data) {
        this.data = data;
    }

    public static class GoodsNumber {

        /**
         * Kept as text, so summing or comparing these values needs a caller-side parse that copes
         * with null or malformed input.
         */
        public String quan;
        public String lotnumber;

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }
    }
}
