/*
 * Holds one result made of an error message, the terminalExistFlag boolean and a list of
 * ListObjectBean rows, each a flat set of ints and Strings behind plain getters and setters. No
 * method validates, copies or derives anything, so a getter returns exactly what the matching
 * setter last stored. Within each row only fzr and phone start as empty strings; every other
 * String field starts null, every int starts 0 and the flag starts false.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_FQWHSQYListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Stays null until setListObject is called, so code iterating it must check for null first.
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

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * holder's contents.
     */
    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    /**
     * Keeps the caller's list reference without copying it; later edits the caller makes to that
     * list show up through getListObject.
     */
    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        /**
         * Like the other int fields of the row, 0 is both the default and a possible real value,
         * so an unset busid cannot be told apart from a zero one.
         */
        private int busid;
        private String createtime;
        private String entname;
        private String enttype;
        /**
         * Starts as an empty string rather than null, so getFzr returns "" until set; setFzr(null)
         * still stores null, and getFzr then returns null.
         */
        private String fzr="";
        private int id;
        private String idSecKey;
        private String iscomplete;
        private int licid;
        /**
         * Same empty-string default as fzr, so an unset row shows "" for phone while getters such
         * as getRegno return null.
         */
        private String phone="";
        private String regno;
        private String suptype;
        private int userid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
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

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSuptype() {
            return suptype;
        }

        public void setSuptype(String suptype) {
            this.suptype = suptype;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
