/*
 * Holds a single-record result: an error message, a flag and one ListObjectBean, each behind a
 * getter and setter that only assign or return. Apart from the difference noted on the nested
 * class, the record mirrors one element of CY_TJJListEntity's list, with the same field types,
 * long id included. Before any setter runs, the references are null, terminalExistFlag is false
 * and the numeric record fields are 0.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_TJJUpdateEntity {

    private String errMessage;
    /**
     * One record rather than a list, with no total carried, unlike CY_TJJListEntity; it is null
     * until setListObject is called.
     */
    private ListObjectBean listObject;
    /**
     * Primitive boolean: an unset flag reads false and looks the same as an explicit false.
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
     * Lacks the savedate field of CY_TJJListEntity.ListObjectBean, so copying between the two
     * drops that value.
     */
    public static class ListObjectBean {

        private String mycode;
        private String accounttype;
        private String isvalid;
        /**
         * No check relates validquan to quan or bounds either one, so negative values, or a
         * validquan above quan, are stored as given.
         */
        private int validquan;
        private String lotnumber;
        private String useman;
        private String typespf;
        private String regdate;
        /**
         * Plain text, as are regdate and createtime, with no parsing or format check.
         */
        private String userange;
        /**
         * An int, so copying it into CY_SPYLEntity2.ListObjectBean, whose userid is a String,
         * needs an explicit conversion.
         */
        private int userid;
        private String createtime;
        /**
         * A long matching the id of CY_TJJListEntity.ListObjectBean, so ids copy between the two
         * without conversion.
         */
        private long id;
        private int quan;
        private String mdsename;
        private String barcode;
        private String brand;
        /**
         * Stored and returned unchanged; the class does nothing with its value beyond the accessor
         * pair.
         */
        private String idSecKey;

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public int getValidquan() {
            return validquan;
        }

        public void setValidquan(int validquan) {
            this.validquan = validquan;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getUseman() {
            return useman;
        }

        public void setUseman(String useman) {
            this.useman = useman;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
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

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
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
    }
}
