/*
 * Holds the response to a user-profile request: an error message, a terminal flag and one
 * ListObjectBean that groups a user record, two records of the same UserLicno shape and four
 * display strings. Each accessor copies one field, except four getters that swap null for a
 * default. The class has only the default constructor, so every field starts as null, false or 0
 * until a setter or reflective filler writes it. The nested classes hold no logic and share no
 * state beyond the references the outer object keeps.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.io.Serializable;

/**
 * 描述：  用户个人信息
 */
public class CY_UserInfoResult {
    /**
     * Message text carried beside the data. It reads null until set, and nothing here ties it to
     * whether listObject is filled, so both can be present at once.
     */
    private String errMessage;
    /**
     * Despite its name, this is a single object and not a collection, unlike the List-typed
     * listObject in CY_VideoListEntity and CY_WSDHGHSListEntity. Code that handles both shapes
     * must tell them apart by type.
     */
    private ListObjectBean listObject;
    /**
     * Primitive boolean, so an unset value reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean terminalExistFlag;

    /**
     * Returns the held object itself, or null if it was never set. Callers must check for null
     * before reaching user, lic or bus through it.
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

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Holds only references, so a getter hands back the same nested object that was set, and
     * changes made through it show up here. Its three address-name strings and the status string
     * are independent of the matching UserBean fields.
     */
    public static class ListObjectBean {
        private UserBean user;
        /**
         * lic and bus share the UserLicno type, so the two records are told apart only by which
         * field holds them, not by any marker inside the record.
         */
        private UserLicno lic;
        private UserLicno bus;
        /**
         * These strings sit beside UserBean's regaddrdl, regaddrxl and regaddrzl fields with a
         * Name suffix. No method here fills one set from the other, so each must be set on its
         * own.
         */
        private String regaddrdlName;
        private String regaddrxlName;
        private String regaddrzlName;
        /**
         * Backs getManagestatezw and setManagestatezw, whose property name differs from the field
         * name. A tool that reads fields sees manageStateValue, while one that follows JavaBean
         * accessors sees managestatezw, so renaming either side changes which key maps here.
         */
        private String manageStateValue;


        /**
         * Returns an empty string instead of null, so callers can display it or call string
         * methods without a null check. For example, after setManagestatezw(null) this returns "",
         * while the field itself stays null.
         */
        public String getManagestatezw() {
            return manageStateValue == null ? "" : manageStateValue;
        }

        public void setManagestatezw(String managestatezw) {
            this.manageStateValue = managestatezw;
        }

        public String getRegaddrdlName() {
            return regaddrdlName;
        }

        public void setRegaddrdlName(String regaddrdlName) {
            this.regaddrdlName = regaddrdlName;
        }

        public String getRegaddrxlName() {
            return regaddrxlName;
        }

        public void setRegaddrxlName(String regaddrxlName) {
            this.regaddrxlName = regaddrxlName;
        }

        public String getRegaddrzlName() {
            return regaddrzlName;
        }

        public void setRegaddrzlName(String regaddrzlName) {
            this.regaddrzlName = regaddrzlName;
        }

        public UserLicno getBus() {
            return bus;
        }

        public void setBus(UserLicno bus) {
            this.bus = bus;
        }

        public UserLicno getLic() {
            return lic;
        }

        public void setLic(UserLicno lic) {
            this.lic = lic;
        }

        /**
         * May return null until setUser is called. The null-safe getters inside UserBean guard
         * only their own fields, not this reference.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }


        /**
         * Implements Serializable, so an instance can be written with Java serialization by
         * itself; the enclosing ListObjectBean and CY_UserInfoResult do not implement it. Every
         * field is a String with no default, so each getter returns null until set.
         */
        public static class UserLicno implements Serializable {

            private String createtime;
            /**
             * id is a String here, while UserBean's busid and licid are ints. Matching a record to
             * those ids therefore needs a conversion, for example comparing String.valueOf(busid)
             * with id using equals.
             */
            private String id;
            private String idSecKey;
            /**
             * isvalid and licexpiry are kept as raw strings. No method here parses or checks them,
             * so any validity or expiry test has to be done by the code that reads them.
             */
            private String isvalid;
            private String licesign;
            private String licexpiry;
            private String licname;
            private String licno;
            private String lictype;
            private String picpath;
            private String regno;
            private String userid;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getLicesign() {
                return licesign;
            }

            public void setLicesign(String licesign) {
                this.licesign = licesign;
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

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }
        }

        /**
         * Serializable for the same reason as UserLicno. Its int fields default to 0 and its
         * String fields to null. Only getManagestate, getDianzan and getShopaddr substitute a
         * default, so every other String getter may return null.
         */
        public static class UserBean implements Serializable {
            private String addr;
            private String auditdate;
            private String auditreason;
            private String auditstate;
            /**
             * audituserid, busid, gridid, licid, liulan, score, environmentscore and servicescore
             * are ints. An absent value reads 0, which cannot be told apart from a real 0.
             */
            private int audituserid;
            private String auditusername;
            private int busid;//营业执照id
            private String businesshours;
            private String createtime;
            private String credlevel;
            private String dianzan;
            private String email;
            private String entname;
            private String enttype;
            private int environmentscore;
            /**
             * flavorscore is a String, while environmentscore and servicescore are ints. Combining
             * the three needs flavorscore parsed first, for example Integer.parseInt on a non-null
             * value.
             */
            private String flavorscore;
            private String fromtype;
            private String fzr;
            private int gridid;
            /**
             * id is a String, while the other ids in this class are ints, so it must be compared
             * with equals rather than ==.
             */
            private String id;
            private String idSecKey;
            private String introduce;
            private String iscanteen;
            private String iscomplete;
            private String isworkshop;
            private String lang;
            private String lat;
            private int licid;//证照id
            private String licno;
            private String linkman;
            private String linktel;
            private int liulan;
            private String localadm;
            private String managerange;
            private String managestate;//经营状态
            private String managetype;
            private String orgnamedl;
            private String orgnamexl;
            private String orgnamezl;
            private String password;
            private String perprice;
            private String phone;
            private String picpath;
            private String pjcs;
            private String princeflag;
            private String regaddrdl;
            private String regaddrxl;
            private String regaddrzl;
            private String regno;
            private int score;
            private int servicescore;

            private String shopaddr;

            private String shoptye;
            private String userid;
            private String zongfen;
            private String foodProductionPic;

            public String getFoodProductionPic() {
                return foodProductionPic;
            }

            public void setFoodProductionPic(String foodProductionPic) {
                this.foodProductionPic = foodProductionPic;
            }

            /**
             * Returns "" when managestate is null, the same rule getManagestatezw applies in
             * ListObjectBean. For example, a record whose status was never set yields "", and
             * reading does not change the field.
             */
            public String getManagestate() {
                return managestate == null ? "" : managestate;
            }

            /**
             * Stores the value as given, null included. The empty-string default is applied only
             * on read by the getter.
             */
            public void setManagestate(String managestate) {
                this.managestate = managestate;
            }


            public String getIscanteen() {
                return iscanteen;
            }

            public void setIscanteen(String iscanteen) {
                this.iscanteen = iscanteen;
            }
            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public String getAuditdate() {
                return auditdate;
            }

            public void setAuditdate(String auditdate) {
                this.auditdate = auditdate;
            }

            public String getAuditreason() {
                return auditreason;
            }

            public void setAuditreason(String auditreason) {
                this.auditreason = auditreason;
            }

            public String getAuditstate() {
                return auditstate;
            }

            public void setAuditstate(String auditstate) {
                this.auditstate = auditstate;
            }

            public int getAudituserid() {
                return audituserid;
            }

            public void setAudituserid(int audituserid) {
                this.audituserid = audituserid;
            }

            public String getAuditusername() {
                return auditusername;
            }

            public void setAuditusername(String auditusername) {
                this.auditusername = auditusername;
            }

            public int getBusid() {
                return busid;
            }

            public void setBusid(int busid) {
                this.busid = busid;
            }

            public String getBusinesshours() {
                return businesshours;
            }

            public void setBusinesshours(String businesshours) {
                this.businesshours = businesshours;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCredlevel() {
                return credlevel;
            }

            public void setCredlevel(String credlevel) {
                this.credlevel = credlevel;
            }

            /**
             * Returns the string "0" when dianzan is null, so a caller that parses it as a number
             * gets 0 instead of failing on null. A non-numeric stored value is returned unchanged
             * and still needs its own handling.
             */
            public String getDianzan() {
                return dianzan==null?"0":dianzan;
            }

            public void setDianzan(String dianzan) {
                this.dianzan = dianzan;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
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

            public int getEnvironmentscore() {
                return environmentscore;
            }

            public void setEnvironmentscore(int environmentscore) {
                this.environmentscore = environmentscore;
            }

            public String getFlavorscore() {
                return flavorscore;
            }

            public void setFlavorscore(String flavorscore) {
                this.flavorscore = flavorscore;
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

            public int getGridid() {
                return gridid;
            }

            public void setGridid(int gridid) {
                this.gridid = gridid;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getIscomplete() {
                return iscomplete;
            }

            public void setIscomplete(String iscomplete) {
                this.iscomplete = iscomplete;
            }

            public String getIsworkshop() {
                return isworkshop;
            }

            public void setIsworkshop(String isworkshop) {
                this.isworkshop = isworkshop;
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

            public int getLicid() {
                return licid;
            }

            public void setLicid(int licid) {
                this.licid = licid;
            }

            public String getLicno() {
                return licno;
            }

            public void setLicno(String licno) {
                this.licno = licno;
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

            public int getLiulan() {
                return liulan;
            }

            public void setLiulan(int liulan) {
                this.liulan = liulan;
            }

            public String getLocaladm() {
                return localadm;
            }

            public void setLocaladm(String localadm) {
                this.localadm = localadm;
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

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getPerprice() {
                return perprice;
            }

            public void setPerprice(String perprice) {
                this.perprice = perprice;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }

            public String getPjcs() {
                return pjcs;
            }

            public void setPjcs(String pjcs) {
                this.pjcs = pjcs;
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

            public String getOrgnamedl() {
                return orgnamedl;
            }

            public void setOrgnamedl(String orgnamedl) {
                this.orgnamedl = orgnamedl;
            }

            public String getOrgnamexl() {
                return orgnamexl;
            }

            public void setOrgnamexl(String orgnamexl) {
                this.orgnamexl = orgnamexl;
            }

            public String getOrgnamezl() {
                return orgnamezl;
            }

            public void setOrgnamezl(String orgnamezl) {
                this.orgnamezl = orgnamezl;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getServicescore() {
                return servicescore;
            }

            public void setServicescore(int servicescore) {
                this.servicescore = servicescore;
            }

            public String getShoptye() {
                return shoptye;
            }

            public void setShoptye(String shoptye) {
                this.shoptye = shoptye;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getZongfen() {
                return zongfen;
            }

            public void setZongfen(String zongfen) {
                this.zongfen = zongfen;
            }

            /**
             * Returns "" when shopaddr is null. The setter stores null as given, so the default
             * exists only on read: setShopaddr(null) followed by getShopaddr() yields "".
             */
            public String getShopaddr() {
                return shopaddr == null ? "" : shopaddr;
            }

            public void setShopaddr(String shopaddr) {
                this.shopaddr = shopaddr;
            }

        }
    }

}
