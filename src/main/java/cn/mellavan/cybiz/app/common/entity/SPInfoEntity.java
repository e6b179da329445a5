/*
 * Holds a result made of an error message, a flag and one ListObjectBean. That record's fields
 * include barcode, brand, foodtype, proadd, proenter, savedate and unit, plus the int keys id,
 * busid, licid and userid. All methods are plain accessors with no validation or conversion. For
 * anything never set, a reader sees Java's defaults: zero for ints, false for the flag and null
 * for strings.
 */
package cn.mellavan.cybiz.app.common.entity;

public class SPInfoEntity {

    private String errMessage;
    /**
     * A single record rather than a list, null until set, so readers must handle its absence.
     */
    private ListObjectBean listObject;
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
     * Static nested class. Unlike the records in CY_ZJBGListEntity, it has busid, licid and fields
     * such as brand and foodtype, but no licno or lotnumber.
     */
    public static class ListObjectBean {

        private String barcode;
        private String brand;
        /**
         * busid and licid are ints, so an unset value reads as 0 and cannot be told apart from a
         * real 0.
         */
        private int busid;
        /**
         * codetype, foodtype, iscomplete and typespf are free strings; this class enforces no set
         * of allowed values.
         */
        private String codetype;
        /**
         * createtime and savedate are stored as text with no date parsing, so their format is
         * whatever the setter received.
         */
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
