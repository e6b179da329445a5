/*
 * Holds an error message, a boolean flag and one ListObjectBean, with no list of entries and a
 * smaller field set than LT_SPDetailEntity.ListObjectBean. Its accessors only store and return
 * values, with no null defaults or conversions. Unlike the String fields of the same names in
 * LT_SPDetailEntity, busid, id, licid and userid are int here.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_SPInfoEntity {
    private String errMessage;
    private ListObjectBean listObject;
    /**
     * Defaults to false when setTerminalExistFlag was never called.
     */
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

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

    /**
     * Shares its simple name with the nested types in the other entity classes. Code that imports
     * more than one of them must qualify it by its outer class to get the intended one.
     */
    public static class ListObjectBean {
        private String barcode;
        private String brand;
        /**
         * As a primitive int, busid reads 0 when never set, so an unset value and a real 0 look
         * the same. The same holds for id, licid and userid.
         */
        private int busid;
        private String codetype;
        private String createtime;
        private String foodtype;
        private int id;
        private String idSecKey;
        private String iscomplete;
        private int licid;
        private String mdsename;
        private String proadd;
        private String proenter;
        private String savedate;
        private String typespf;
        private String unit;
        /**
         * An int holds at most 2147483647, so a larger userid cannot be kept in this field, unlike
         * the String userid in LT_SPDetailEntity.
         */
        private int userid;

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

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getLicid() {
            return licid;
        }

        public void setLicid(int licid) {
            this.licid = licid;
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

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
