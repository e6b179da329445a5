/*
 * Holds a list result of ListObjectBean records alongside an error message and a flag. Each record
 * carries innum and outnum counts together with barcode, lotnumber, date strings and type strings.
 * The accessors only store and return fields. Unlike CY_ZJBGListEntity there is no total field, so
 * the record count can only come from the list itself.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class SPKCEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * The setter stores and the getter returns the same List reference, which is null until set.
     * An empty list and a null list are different states that callers must handle separately.
     */
    private List<ListObjectBean> listObject;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        /**
         * accounttype and fromtype are unchecked strings; no set of allowed values is enforced
         * here.
         */
        private String accounttype;
        private String barcode;
        private String createtime;
        private String fromtype;
        /**
         * handledate and savedate, like createtime, are kept as raw text with no date parsing.
         */
        private String handledate;
        /**
         * Unlike the int id in the other entity records, this id is a String. It defaults to null
         * rather than 0 and can hold non-numeric text.
         */
        private String id;
        /**
         * innum and outnum are separate ints, both 0 when unset, and nothing here computes a
         * balance: 12 in and 5 out would need a caller to subtract and get 7.
         */
        private int innum;
        private String lotnumber;
        private String mdsename;
        private int outnum;
        private String savedate;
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
