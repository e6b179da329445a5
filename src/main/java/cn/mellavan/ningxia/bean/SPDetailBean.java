/*
 * Holds a single detail result: an error text, a flag and one ListObjectBean record. The outer
 * shape matches OutFlowRecordBean, except that listObject is one object, not a list. The nested
 * record is another plain getter/setter holder of text and int fields. Values are stored and
 * returned unchanged, and anything never set reads as null, 0 or false.
 */
package cn.mellavan.ningxia.bean;

public class SPDetailBean {

    private String errMessage;
    /**
     * A single object, so an absent record shows up as null rather than as an empty list.
     */
    private ListObjectBean listObject;
    /**
     * Primitive, so it reads false when never set; the getter is isTerminalExistFlag, giving the
     * property name terminalExistFlag.
     */
    private boolean terminalExistFlag;

    /**
     * Returns the stored reference, so changes made through it alter this bean's own record.
     */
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
     * A distinct type from OutFlowRecordBean.ListObjectBean, despite the shared simple name and
     * several shared fields such as barcode, brand, mdsename and proadd. Neither type converts to
     * the other.
     */
    public static class ListObjectBean {

        private String barcode;
        private String brand;
        private String codetype;
        private String createtime;
        private String foodtype;
        /**
         * An int here, whereas OutFlowRecordBean.ListObjectBean declares its id as long. A value
         * above Integer.MAX_VALUE (2147483647) therefore fits there but not here.
         */
        private int id;
        private String idSecKey;
        private String iscomplete;
        private String mdsename;
        private String proadd;
        private String proenter;
        /**
         * An int paired with the text field proenter. The two are set separately, so nothing keeps
         * them consistent.
         */
        private int proenterid;
        private String savedate;
        private String spfwdl;
        private String spfwxl;
        private String spfwzl;
        private String typespf;
        private String unit;
        /**
         * Like the other int fields, it reads 0 when never set, which cannot be told apart from a
         * stored 0.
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

        public int getProenterid() {
            return proenterid;
        }

        public void setProenterid(int proenterid) {
            this.proenterid = proenterid;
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

        public String getSpfwxl() {
            return spfwxl;
        }

        public void setSpfwxl(String spfwxl) {
            this.spfwxl = spfwxl;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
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
