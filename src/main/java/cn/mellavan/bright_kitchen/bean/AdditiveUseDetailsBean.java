/*
 * Holds a single ListObjectBean record together with an error message and a boolean flag, instead
 * of the list and total kept by AdditiveUseBean. Its nested record repeats
 * AdditiveUseBean.ListObjectBean field for field but is its own class, so values must be copied
 * field by field to move between the two. All accessors store and return values unchanged.
 */
package cn.mellavan.bright_kitchen.bean;

public class AdditiveUseDetailsBean {


    /**
     * No default is applied here; getErrMessage returns null when nothing was set.
     */
    private String errMessage;

    /**
     * Returns the stored reference, which is null when no record was set, so callers must check it
     * before reading its fields.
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
     * Defaults to false as a primitive; it is declared after the accessors that use it.
     */
    private boolean terminalExistFlag;

    private ListObjectBean listObject;

    /**
     * Separate from AdditiveUseBean.ListObjectBean despite having identical members, so a change
     * to either class's fields does not carry over to the other.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String brand;
        private String createtime;
        /**
         * A long id; an unset id reads as 0, which cannot be told apart from a stored 0.
         */
        private long id;
        private String idSecKey;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private String mycode;
        /**
         * quan, userid and validquan are ints that default to 0; the rest are Strings that default
         * to null and are returned unchanged.
         */
        private int quan;
        private String regdate;
        private String savedate;
        private String typespf;
        private String useman;
        private String userange;
        private int userid;
        private int validquan;

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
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

        public String getUseman() {
            return useman;
        }

        public void setUseman(String useman) {
            this.useman = useman;
        }

        public String getUserange() {
            return userange;
        }

        public void setUserange(String userange) {
            this.userange = userange;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getValidquan() {
            return validquan;
        }

        public void setValidquan(int validquan) {
            this.validquan = validquan;
        }
    }
}
