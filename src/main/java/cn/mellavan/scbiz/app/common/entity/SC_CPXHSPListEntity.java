/*
 * Wraps a list of per-item quantity records together with a text field and a flag. Each record
 * mixes string fields with six float quantities, each read and written through its own accessor.
 * Nothing here sums or reconciles the quantities, so any relation between innum, outnum and the
 * other counts is left to callers.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_CPXHSPListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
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

    /**
     * Stores the passed list itself; an unset listObject is null, not empty.
     */
    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * This is not the same type as the ListObjectBean in SC_CPXHSP_InfoEntity. That one declares
     * innum, outnum and userid as int and has no destroynum, handelnum, offnum or recallnum.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String createtime;
        /**
         * The quantities are floats, so they can hold fractions such as 2.5. Only whole numbers up
         * to 16777216 are exact, though: storing 16777217 here reads back as 16777216.
         */
        private float destroynum;
        private String fromtype;
        private float handelnum;
        /**
         * handledate and savedate are kept as unparsed text, and no date rules are applied to
         * them.
         */
        private String handledate;
        private String id;
        /**
         * innum and outnum default to 0.0f when never set. A float field cannot signal a missing
         * value, so zero and absent look the same.
         */
        private float innum;
        private String lotnumber;
        private String mdsename;
        private float outnum;
        private float offnum;
        private float recallnum;
        private String savedate;
        /**
         * userid is a String here but an int in the info entity's record.
         */
        private String userid;

        public float getOffnum() {
            return offnum;
        }

        public void setOffnum(float offnum) {
            this.offnum = offnum;
        }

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

        public float getOutnum() {
            return outnum;
        }

        public void setOutnum(float outnum) {
            this.outnum = outnum;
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
