/*
 * Holds a list-style waste result: a total count, a flag, an error message and a list of record
 * entries. Each entry is a plain mutable holder with one getter and one setter per field. Nothing
 * is computed here. Values enter through the setters and are read back unchanged through the
 * getters. Unset numbers read as 0, unset booleans as false, and unset strings and the list as
 * null.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class WasteDisposalBean {

    /**
     * total is stored on its own and is not derived from listObject, so nothing here makes it
     * equal to listObject.size(). Code that counts or pages must decide which of the two it
     * trusts.
     */
    private int total;
    /**
     * This is a primitive boolean, so a result that never sets it reads as false rather than null.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * This is null, not empty, when never set, so check it before iterating.
     */
    private List<ListObjectBean> listObject;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * This record type has the same field set as WasteDisposalDetailsBean.ListObjectBean but is a
     * separate class. A record cannot be assigned across the two; it has to be copied field by
     * field.
     */
    public static class ListObjectBean {

        private String container;
        /**
         * createtime and dealdate are kept as raw strings. No parsing or format check happens
         * here, so any date handling belongs to the code that reads them.
         */
        private String createtime;
        private String dealdate;
        private String dealtype;
        /**
         * id, quan and userid are primitive ints, so a value that was never set reads as 0. That 0
         * cannot be told apart from a real 0.
         */
        private int id;
        private String idSecKey;
        private int quan;
        private String recdeptname;
        private String recdeptregno;
        private String recname;
        private String sendname;
        private String usefor;
        private int userid;
        private String wtype;

        public String getContainer() {
            return container;
        }

        public void setContainer(String container) {
            this.container = container;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDealdate() {
            return dealdate;
        }

        public void setDealdate(String dealdate) {
            this.dealdate = dealdate;
        }

        public String getDealtype() {
            return dealtype;
        }

        public void setDealtype(String dealtype) {
            this.dealtype = dealtype;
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

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRecdeptname() {
            return recdeptname;
        }

        public void setRecdeptname(String recdeptname) {
            this.recdeptname = recdeptname;
        }

        public String getRecdeptregno() {
            return recdeptregno;
        }

        public void setRecdeptregno(String recdeptregno) {
            this.recdeptregno = recdeptregno;
        }

        public String getRecname() {
            return recname;
        }

        public void setRecname(String recname) {
            this.recname = recname;
        }

        public String getSendname() {
            return sendname;
        }

        public void setSendname(String sendname) {
            this.sendname = sendname;
        }

        public String getUsefor() {
            return usefor;
        }

        public void setUsefor(String usefor) {
            this.usefor = usefor;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getWtype() {
            return wtype;
        }

        public void setWtype(String wtype) {
            this.wtype = wtype;
        }
    }
}
