/*
 * Holds the result of a user check: three status flags, an error message and a nested
 * account-and-shop profile. The outer class and the nested profile both implement Serializable, so
 * the whole result, profile included, can go through Java serialization as one object. Fields are
 * plain holders with paired getters and setters and no checks. Some fields are declared after
 * their accessors, which has no effect at runtime. Unset flags read as false, unset numbers as 0,
 * and unset strings and the profile as null.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value. Copies serialized with the earlier shape then fail to
 * read back with InvalidClassException.
 */
public class GallerixCheckUserResultBean  implements Serializable {


    /**
     * This is one of three separate primitive flags, alongside terminalExistSaveFlag and
     * terminalExistZcFlag. Nothing here keeps the three consistent with each other, and each reads
     * false when unset.
     */
    private boolean terminalExistFlag;

    /**
     * This is null when no profile was set, so callers must check it before reading any profile
     * field.
     */
    private ListObjectBean listObject;
    private boolean terminalExistSaveFlag;

    /**
     * This accessor pair serves terminalExistZcFlag, whose field is declared further down. Java
     * does not care about member order, so the pair works as usual.
     */
    public boolean isTerminalExistZcFlag() {
        return terminalExistZcFlag;
    }

    public void setTerminalExistZcFlag(boolean terminalExistZcFlag) {
        this.terminalExistZcFlag = terminalExistZcFlag;
    }

    private  boolean terminalExistZcFlag;
    private String errMessage;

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

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }


    public boolean isTerminalExistSaveFlag() {
        return terminalExistSaveFlag;
    }

    public void setTerminalExistSaveFlag(boolean terminalExistSaveFlag) {
        this.terminalExistSaveFlag = terminalExistSaveFlag;
    }

    /**
     * The logged-in account and its shop profile. This nested class implements
     * Serializable, so an outer object with a non-null listObject can be serialized
     * along with it.
     */
    public static class ListObjectBean implements Serializable {

        /**
         * Every profile value is a string except userid, orglevel and orgid, which are ints, and
         * lasttime, which is a long. Those four read as 0 when unset.
         */
        private String regno;
        private String picpath;
        private String loginname;
        private String enttype;
        private String managetype;
        private String orgcode;
        private int userid;
        private int orglevel;
        private int orgid;
        /**
         * userkey is stored and returned unchanged. As an ordinary non-transient field, it is
         * written out whenever the profile is serialized.
         */
        private String userkey;
        private String userrealname;
        /**
         * This is kept as a long. The class attaches no unit or time zone to the value.
         */
        private long lasttime;
        private String orgname;
        private String phone;
        private String entname;
        private String orgseq;
        private String addr;
        /**
         * lang and lat are strings, so any numeric use needs parsing first. A malformed value only
         * fails at that parsing step, not when it is set.
         */
        private String lang;
        private String lat;

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        /**
         * This field is declared after its accessors. It is still an ordinary instance field and
         * is serialized like the others.
         */
        private String businesshours;

        public String getShoptypname() {
            return shoptypname;
        }

        public void setShoptypname(String shoptypname) {
            this.shoptypname = shoptypname;
        }

        private String shoptypname;

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }


        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getManagetype() {
            return managetype;
        }

        public void setManagetype(String managetype) {
            this.managetype = managetype;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getOrglevel() {
            return orglevel;
        }

        public void setOrglevel(int orglevel) {
            this.orglevel = orglevel;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getUserkey() {
            return userkey;
        }

        public void setUserkey(String userkey) {
            this.userkey = userkey;
        }

        public String getUserrealname() {
            return userrealname;
        }

        public void setUserrealname(String userrealname) {
            this.userrealname = userrealname;
        }

        public long getLasttime() {
            return lasttime;
        }

        public void setLasttime(long lasttime) {
            this.lasttime = lasttime;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getOrgseq() {
            return orgseq;
        }

        public void setOrgseq(String orgseq) {
            this.orgseq = orgseq;
        }

        public String getAddr() {
            return addr;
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }



        /**
         * Fields such as introduce and managerange are part of the serialized form. Adding fields
         * like these also changes the derived serialVersionUID of ListObjectBean.
         */
        private String introduce;


        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        private String managerange;

        public String getManagerange() {
            return managerange;
        }

        public void setManagerange(String managerange) {
            this.managerange = managerange;
        }



    }
}
