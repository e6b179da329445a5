package cn.mellavan.scbiz.app.ui.sym;

import java.io.Serializable;

/**
 * Response for a single code lookup: a success flag plus the goods fields, which use the same
 * names as the list entries.
 */
public class SourceCodeQueryEntity implements Serializable {

    private boolean success;
    private GoodInfo data;

    public GoodInfo getData() {
        return data;
    }

    public void setData(GoodInfo data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Nested static class, so it can be created and filled without an outer instance. It
     * implements Serializable itself, so a filled SourceCodeQueryEntity can be serialized.
     */
    public static class GoodInfo implements Serializable {

        private String barcode;
        private String typespf;
        private String mdsename;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }
    }

}
