/*
 * Nested data holder with public fields that callers read and write directly, since it has no
 * accessors. The outer object wraps one ListObjectBean of address, name and phone fields, and that
 * bean holds a list of BillBean rows.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_CPXHdetailEntity {


    public String errMessage;
    public ListObjectBean listObject;
    public boolean terminalExistFlag;

    public static class ListObjectBean {

        public String entaddr;
        public String supplyenter;
        public String regdate;
        public String supplyaddr;
        public String supplyregno;
        public String supplyphone;
        public String entphone;
        public String entname;
        /**
         * Null until assigned, so code that walks the rows must check for null before iterating.
         */
        public List<BillBean> bill;

        public static class BillBean {

            public String idSecKey;
            public String barcode;
            public String typespf;
            public String lotnumber;
            /**
             * quan and price are doubles, so a value such as 0.1 is held as a binary
             * approximation, and an unset value reads as 0.0.
             */
            public double quan;
            public String unit;
            public double price;
            public String mdsename;
            public String savedate;
            public long id;
        }
    }
}
