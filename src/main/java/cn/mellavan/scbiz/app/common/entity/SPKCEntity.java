/*
 * Carries a list result: an error message, a flag and a list of nested ListObjectBean entries,
 * each holding text fields and several float number fields. Unlike SC_ZJBGListEntity there is no
 * total count. Its records also hold id and userid as strings rather than ints. Values pass
 * through setters and getters unchanged, and nothing here computes one number field from another.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SPKCEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set, so check for null before iterating. The setter stores the caller's list
     * reference, so later adds or removes through that reference change what getListObject
     * returns.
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

        private String accounttype;
        private String barcode;
        private String createtime;
        /**
         * The float fields read 0.0f when never set. A float holds whole numbers exactly only up
         * to 16,777,216 (2^24). Storing 16,777,217 here reads back as 16,777,216, and fractions
         * such as 0.1 are held only approximately.
         */
        private float destroynum;
        private String fromtype;
        /**
         * handelnum and handledate are spelled differently. The accessors follow each field
         * exactly as written: getHandelnum and getHandledate.
         */
        private float handelnum;
        private String handledate;
        /**
         * id and userid are Strings here, unlike the int ids in the other entity records. An unset
         * value is null rather than 0, and no numeric check is made.
         */
        private String id;
        private float innum;
        private String lotnumber;
        private String mdsename;
        private float offnum;
        private float outnum;
        private float recallnum;
        /**
         * savedate, handledate and createtime are plain strings, with no date parsing or ordering
         * done here.
         */
        private String savedate;
        private String userid;

        public float getHandelnum() {
            return handelnum;
        }

        public void setHandelnum(float handelnum) {
            this.handelnum = handelnum;
        }

        public float getDestroynum() {
            return destroynum;
        }

        public void setDestroynum(float destroynum) {
            this.destroynum = destroynum;
        }

        public float getRecallnum() {
            return recallnum;
        }

        public void setRecallnum(float recallnum) {
            this.recallnum = recallnum;
        }

        public float getOffnum() {
            return offnum;
        }

        public void setOffnum(float offnum) {
            this.offnum = offnum;
        }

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

        public float getInnum() {
            return innum;
        }

        public void setInnum(float innum) {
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

        public float getOutnum() {
            return outnum;
        }

        public void setOutnum(float outnum) {
            this.outnum = outnum;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
