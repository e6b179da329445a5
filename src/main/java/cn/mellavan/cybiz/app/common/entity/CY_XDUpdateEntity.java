/*
 * Holds the response for a single record: the same error message and terminal flag as
 * CY_XDListEntity, with one ListObjectBean in place of a list and no count. Its nested bean
 * repeats the ten row fields of CY_XDListEntity.ListObjectBean and adds checktype, disquan,
 * disusename, disusecnt and picpath, so a list row carries a subset of what this bean holds.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_XDUpdateEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * A single bean rather than a list, and null until set, so code written for CY_XDListEntity
     * cannot iterate it.
     */
    private ListObjectBean listObject;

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
     * This is a separate type from CY_XDListEntity.ListObjectBean despite the shared simple name,
     * so neither can be assigned to the other. A file that uses both must qualify them by their
     * outer class.
     */
    public static class ListObjectBean {

        private String disperson;
        private String createtime;
        private String checktype;
        /**
         * disquan is an int while the similar disusecnt below is a String, so a count held there
         * arrives as text, e.g. "3". It needs Integer.parseInt before any arithmetic, and that
         * call throws NumberFormatException for text such as "abc".
         */
        private int disquan;
        private String disusename;
        private String disdate;
        private String disentname;
        private String disentregno;
        private String disitem;
        private String dismethod;
        private String disusecnt;
        /**
         * A plain string; nothing here checks that it names an existing file or path.
         */
        private String picpath;
        /**
         * id and userid are int and read 0 when unset, so 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private String idSecKey;
        private int userid;

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getChecktype() {
            return checktype;
        }

        public void setChecktype(String checktype) {
            this.checktype = checktype;
        }

        public String getDisperson() {
            return disperson;
        }

        public void setDisperson(String disperson) {
            this.disperson = disperson;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDisquan() {
            return disquan;
        }

        public void setDisquan(int disquan) {
            this.disquan = disquan;
        }

        public String getDisusename() {
            return disusename;
        }

        public void setDisusename(String disusename) {
            this.disusename = disusename;
        }

        public String getDisdate() {
            return disdate;
        }

        public void setDisdate(String disdate) {
            this.disdate = disdate;
        }

        public String getDisentname() {
            return disentname;
        }

        public void setDisentname(String disentname) {
            this.disentname = disentname;
        }

        public String getDisentregno() {
            return disentregno;
        }

        public void setDisentregno(String disentregno) {
            this.disentregno = disentregno;
        }

        public String getDisitem() {
            return disitem;
        }

        public void setDisitem(String disitem) {
            this.disitem = disitem;
        }

        public String getDismethod() {
            return dismethod;
        }

        public void setDismethod(String dismethod) {
            this.dismethod = dismethod;
        }

        public String getDisusecnt() {
            return disusecnt;
        }

        public void setDisusecnt(String disusecnt) {
            this.disusecnt = disusecnt;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
