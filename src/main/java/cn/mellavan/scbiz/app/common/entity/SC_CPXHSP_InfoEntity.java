/*
 * Holds a single quantity record rather than a list, next to a text field and a flag, with one
 * getter and setter per field and no logic. The record keeps whole-number counts. It therefore
 * pairs with the float-based record in SC_CPXHSPListEntity but cannot hold every value that record
 * can.
 */
package cn.mellavan.scbiz.app.common.entity;

public class SC_CPXHSP_InfoEntity {

    private String errMessage;
    /**
     * Starts as null, so callers must check it before reading the record's fields. The setter
     * keeps the given object by reference.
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
     * Same simple name as nested types elsewhere in this package; qualify it as
     * SC_CPXHSP_InfoEntity.ListObjectBean when another one is imported.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String createtime;
        private String fromtype;
        private String handledate;
        private String id;
        /**
         * innum and outnum are ints. Copying a float count such as 2.5 from the list entity with a
         * cast truncates it to 2, whereas Math.round gives 3.
         */
        private int innum;
        private String lotnumber;
        private String mdsename;
        private int outnum;
        private String savedate;
        /**
         * userid is an int defaulting to 0, while the list entity's record holds it as a String,
         * so parsing is needed to move it between them.
         */
        private int userid;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getHandledate() {
            return handledate;
        }

        public void setHandledate(String handledate) {
            this.handledate = handledate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInnum() {
            return innum;
        }

        public void setInnum(int innum) {
            this.innum = innum;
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

        public int getOutnum() {
            return outnum;
        }

        public void setOutnum(int outnum) {
            this.outnum = outnum;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
