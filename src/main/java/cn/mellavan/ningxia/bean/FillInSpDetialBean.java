/*
 * Carries one detail record together with a status flag and an error message; the outer object
 * wraps a single nested ListObjectBean, whose fields are read and written only through paired
 * accessors. No method validates, converts or derives anything, so each getter returns exactly
 * what its setter last stored, or the field's default if nothing was stored. The flag is a
 * primitive boolean and the two prices are primitive doubles, so when never set they read as false
 * and 0.0 rather than null.
 */
package cn.mellavan.ningxia.bean;

/**
 * @Clasename:FillInSpDetialBean
 * @description: sp详情
 */
public class FillInSpDetialBean {

    /**
     * Holds a single record, not a collection, although LengkuBean uses the same property name for
     * a List, so code reading both shapes must not treat them alike. Null until setListObject is
     * called.
     */
    private ListObjectBean listObject;
    /**
     * Primitive boolean, so it starts as false; a value that was never set and an explicit false
     * cannot be told apart here.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set; nothing in this class fills it in from the flag or the record.
     */
    private String errMessage;

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Static nested type, so it can be created without an outer FillInSpDetialBean instance; it
     * holds the record's fields, all strings except the two prices.
     */
    public static class ListObjectBean {

        private String spfwzl;
        private String spfwxl;
        private String mdsename;
        private String proadd;
        private String proenter;
        private String userid;
        private String proenterid;
        /**
         * Time and date values such as this one and savedate are kept as raw strings; no parsing
         * or format check happens, so the stored text is whatever the setter received.
         */
        private String createtime;
        private String barcode;
        private String spfwdl;
        private String iscomplete;
        private String brand;
        /**
         * Primitive double that defaults to 0.0, so an unset price reads as zero; binary floating
         * point also stores a value such as 0.1 only approximately, which matters if prices are
         * summed or compared for equality.
         */
        private double wholesaleprice;
        private String typespf;
        /**
         * Same rules as wholesaleprice: 0.0 when never set, an approximate binary value otherwise.
         */
        private double retailprice;
        private String unit;
        private String savedate;
        private String codetype;
        private String foodtype;
        /**
         * Kept as a String here, whereas LengkuBean.ListObjectBean stores its id as an int, so ids
         * from the two records need conversion before they can be compared.
         */
        private String id;
        private String idSecKey;
        private String ncovdl;
        private String ncovzl;
        private String ncovtype;

        public String getNcovdl() {
            return ncovdl;
        }

        public void setNcovdl(String ncovdl) {
            this.ncovdl = ncovdl;
        }

        public String getNcovzl() {
            return ncovzl;
        }

        public void setNcovzl(String ncovzl) {
            this.ncovzl = ncovzl;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        public String getSpfwxl() {
            return spfwxl;
        }

        public void setSpfwxl(String spfwxl) {
            this.spfwxl = spfwxl;
        }


        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }


        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getProenterid() {
            return proenterid;
        }

        public void setProenterid(String proenterid) {
            this.proenterid = proenterid;
        }

        /**
         * Returns the primitive value and never null; a record whose price was never assigned
         * gives 0.0.
         */
        public double getRetailprice() {
            return retailprice;
        }

        public void setRetailprice(double retailprice) {
            this.retailprice = retailprice;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }


        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public double getWholesaleprice() {
            return wholesaleprice;
        }

        public void setWholesaleprice(double wholesaleprice) {
            this.wholesaleprice = wholesaleprice;
        }

    }
}
