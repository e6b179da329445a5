/*
 * Combines one ListObjectBean record with a list of DataBean entries, plus an error message and a
 * boolean flag. The two parts are set through separate setters and nothing ties them together.
 * Both carry regno, userid and idSecKey fields, but no code here checks that the entries in data
 * match the record in listObject. Fields stay null, or 0 for the int ids, until their setters run,
 * and every accessor passes its value through unchanged.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_FXSRecordEntity {


    private String errMessage;
    /**
     * A single record rather than a list; null until setListObject runs.
     */
    private ListObjectBean listObject;
    private boolean terminalExistFlag;
    /**
     * Null until setData is called. The list reference is stored as given, so a caller's later
     * changes to that list are visible through getData.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Single record whose int id is independent of the ids of the DataBean entries.
     */
    public static class ListObjectBean {

        private String addr;
        private String createtime;
        private String entname;
        private String enttype;
        private String fzr;
        private int id;
        private String idSecKey;
        /**
         * iscomplete is a String, not a boolean, so any yes/no test must compare text; nothing
         * here limits which values it may hold.
         */
        private String iscomplete;
        private String opscope;
        private String phone;
        private String regno;
        private String suptype;
        /**
         * Primitive int, so an unset userid reads as 0.
         */
        private int userid;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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

        public String getOpscope() {
            return opscope;
        }

        public void setOpscope(String opscope) {
            this.opscope = opscope;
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

    /**
     * Entry type for the data list. Like the record above, it keeps id and userid as ints and
     * regno as a String.
     */
    public static class DataBean {

        private String createtime;
        private String datetype;
        private int id;
        private String idSecKey;
        /**
         * isvalid is also a String; no code here derives it from licexpiry or checks it against
         * the current date.
         */
        private String isvalid;
        /**
         * Expiry is stored as text, so ordering expiry values means parsing them. Plain string
         * comparison orders them correctly only when every value uses one fixed-width format with
         * the most significant part first.
         */
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        /**
         * Stored as given; nothing here resolves the path or checks that it exists.
         */
        private String picpath;
        private String regno;
        private int userid;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDatetype() {
            return datetype;
        }

        public void setDatetype(String datetype) {
            this.datetype = datetype;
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

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }

        public String getLicname() {
            return licname;
        }

        public void setLicname(String licname) {
            this.licname = licname;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getLictype() {
            return lictype;
        }

        public void setLictype(String lictype) {
            this.lictype = lictype;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public int getUserid() {
            return userid;
        }

        /**
         * Accepts any int, including 0 and negatives, with no check against the record's userid.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
