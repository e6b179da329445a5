/*
 * Wraps an error message, the terminalExistFlag boolean and a list of ListObjectBean rows, each
 * exposing fourteen fields through pass-through getters and setters. Its rows match
 * CY_GHSListEntity's rows field for field and add addr to the columns of CY_FQWHSQYListEntity's
 * rows, yet each is a distinct nested type. Nothing is defaulted or checked: Strings start null,
 * ints start 0 and the flag starts false.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_SCSListEntity {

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
     * The passed list is kept as is, so the caller and this holder share it afterwards.
     */
    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * CY_SCSRecordEntity.ListObjectBean has every one of these fields plus datetype, but it is
     * again a separate type, so values move between them only by copying.
     */
    public static class ListObjectBean {

        private String addr;
        private int busid;
        private String createtime;
        private String entname;
        private String enttype;
        private String fzr;
        private int id;
        private String idSecKey;
        /**
         * A String rather than a boolean, so callers compare its text instead of testing true or
         * false.
         */
        private String iscomplete;
        private int licid;
        /**
         * No empty-string default here, so getPhone returns null for rows where phone was never
         * set.
         */
        private String phone;
        private String regno;
        private String suptype;
        private int userid;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
