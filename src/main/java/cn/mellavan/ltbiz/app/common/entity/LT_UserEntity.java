/*
 * Holds the result of a user lookup: an error message, a terminal flag and a single record
 * describing the user and their organisation. Seven text fields of that record (phone, regno,
 * entname, addr, loginname, userrealname, orgname) are kept in the form they were set. Each of
 * these is run through Encoder.decode with SystemConfig.String_key every time it is read. All
 * other fields come back exactly as set. Because setters never encode, copying one of the seven
 * with get then set stores the decoded form, which the next read decodes again.
 */
package cn.mellavan.ltbiz.app.common.entity;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.Encoder;

public class LT_UserEntity {

    private String errMessage;
    private ListObjectBean listObject;
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * A single record, not a list; null when it was never set.
     */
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
     * User and organisation record. The ints bindcompid, orgid and orglevel and the long lasttime
     * read 0 when never set.
     */
    public static class ListObjectBean {

        private int bindcompid;
        private String entname;
        private String uuid;
        private String lang;
        private String enttypes;//企业业务分类 ()20 学校食堂）
        private String businesshours;//餐馆营业时间
        private String lat;
        private int orgid;
        private String picpath;
        private String loginname;
        private String emptype;
        private String enttype;//单位类型（10 流通食品生产经营者 20 餐饮服务提供者 99 其他）
        private String addr;//地址
        private long lasttime;
        private String shoptypname;
        private int orglevel;
        private String orgcode;
        private String orgseq;
        private String regno;
        private String phone;
        private String orgname;
        private String userid;
        private String userrealname;
        private String employeeid;
        private String managetype;
        private String userkey;
        private String introduce;
        private String fzr;//法人
        private String isworkshop;//是否集中监管仓

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getIsworkshop() {
            return isworkshop;
        }

        public void setIsworkshop(String isworkshop) {
            this.isworkshop = isworkshop;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public String getEmptype() {
            return emptype;
        }

        public void setEmptype(String emptype) {
            this.emptype = emptype;
        }

        public String getEnttypes() {
            return enttypes;
        }

        public void setEnttypes(String enttypes) {
            this.enttypes = enttypes;
        }

        public String getManagetype() {
            return managetype;
        }

        public void setManagetype(String managetype) {
            this.managetype = managetype;
        }

        public int getBindcompid() {
            return bindcompid;
        }

        public void setBindcompid(int bindcompid) {
            this.bindcompid = bindcompid;
        }



        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getPhone() {
            // Decoded on every call with the shared key. The field itself keeps the undecoded
            // text, so code that reads the field directly sees different text from this getter.
            return Encoder.decode(SystemConfig.String_key, phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOrgseq() {
            return orgseq;
        }

        public void setOrgseq(String orgseq) {
            this.orgseq = orgseq;
        }

        public String getRegno() {
            // Same decode step as getPhone; the stored regno stays in its set form.
            return Encoder.decode(SystemConfig.String_key, regno);
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public String getUserid() {
            // Concatenation with an empty string builds a new String from the stored id; a null id
            // comes back as the text null rather than as a null reference.
            return "" + userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getEntname() {
            // Decoded per call like getPhone, so repeated reads repeat the decode.
            return Encoder.decode(SystemConfig.String_key, entname);
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getAddr() {
            // Same decode step as getPhone.
            return Encoder.decode(SystemConfig.String_key, addr);
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLoginname() {
            // Same decode step as getPhone; the stored login name stays in its set form.
            return Encoder.decode(SystemConfig.String_key, loginname);
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getUserrealname() {
            // Same decode step as getPhone.
            return Encoder.decode(SystemConfig.String_key, userrealname);
        }

        public void setUserrealname(String userrealname) {
            this.userrealname = userrealname;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }
        /**
         * lasttime is a long number, not a date string like the date fields in the other entities.
         */
        public long getLasttime() {
            return lasttime;
        }

        public void setLasttime(long lasttime) {
            this.lasttime = lasttime;
        }

        public String getOrgname() {
            // Same decode step as getPhone; orgcode and orgseq, by contrast, are returned raw.
            return Encoder.decode(SystemConfig.String_key, orgname);
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getShoptypname() {
            return shoptypname;
        }

        public void setShoptypname(String shoptypname) {
            this.shoptypname = shoptypname;
        }

        public String getUserkey() {
            return userkey;
        }

        public void setUserkey(String userkey) {
            this.userkey = userkey;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
