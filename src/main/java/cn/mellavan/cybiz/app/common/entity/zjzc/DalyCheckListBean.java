/*
 * Holds one list reply, made of error text, an existence flag and a list of ListObjectBean
 * records, with plain getters and setters and no logic; the outer shape is the same as
 * YN_VieoResult. Each record holds 23 fields: id and userid are ints and the other 21 are strings,
 * all kept exactly as set with no parsing or checks. Unlike the record in YN_VieoResult, this
 * record implements neither Parcelable nor Serializable. Handing a record to another component
 * therefore needs some other form of it.
 */
package cn.mellavan.cybiz.app.common.entity.zjzc;

import java.util.List;

public class DalyCheckListBean {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes through
     * either reference are seen here. It stays null until set, which differs from an empty list.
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

    /**
     * iscomplete and princeflag are strings, not booleans. Tests on them must be string
     * comparisons that also handle null.
     */
    public static class ListObjectBean {

        private String addr;
        private String createtime;
        private String email;
        private String entname;
        private String enttype;
        private String feecode;
        private String fromtype;
        private String fzr;
        /**
         * id and userid read as 0 until set, so 0 cannot be told apart from a missing value. Every
         * other field reads as null until set.
         */
        private int id;
        private String idSecKey;
        private String iscomplete;
        private String linkman;
        private String linktel;
        private String managerange;
        private String managetype;
        private String phone;
        private String princeflag;
        /**
         * regaddrdl, regaddrxl and regaddrzl are three independent strings. Nothing here joins
         * them or checks them against addr.
         */
        private String regaddrdl;
        private String regaddrxl;
        private String regaddrzl;
        private String regno;
        private int userid;
        /**
         * A plain string like createtime, so ordering records by it compares text. That matches
         * time order only if every value uses the same fixed-width layout; for example, "9" sorts
         * after "10" as text.
         */
        private String auditdate;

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

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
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

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getLinktel() {
            return linktel;
        }

        public void setLinktel(String linktel) {
            this.linktel = linktel;
        }

        public String getManagerange() {
            return managerange;
        }

        public void setManagerange(String managerange) {
            this.managerange = managerange;
        }

        public String getManagetype() {
            return managetype;
        }

        public void setManagetype(String managetype) {
            this.managetype = managetype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPrinceflag() {
            return princeflag;
        }

        public void setPrinceflag(String princeflag) {
            this.princeflag = princeflag;
        }

        public String getRegaddrdl() {
            return regaddrdl;
        }

        public void setRegaddrdl(String regaddrdl) {
            this.regaddrdl = regaddrdl;
        }

        public String getRegaddrxl() {
            return regaddrxl;
        }

        public void setRegaddrxl(String regaddrxl) {
            this.regaddrxl = regaddrxl;
        }

        public String getRegaddrzl() {
            return regaddrzl;
        }

        public void setRegaddrzl(String regaddrzl) {
            this.regaddrzl = regaddrzl;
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

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFeecode() {
            return feecode;
        }

        public void setFeecode(String feecode) {
            this.feecode = feecode;
        }

        public String getAuditdate() {
            return auditdate;
        }

        public void setAuditdate(String auditdate) {
            this.auditdate = auditdate;
        }
    }
}
