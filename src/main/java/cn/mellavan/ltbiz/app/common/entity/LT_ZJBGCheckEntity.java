/*
 * Carries one check result: an error message, an existence flag and two nested beans, a single
 * ListObjectBean and a MeMaterialinfoBean. Here listObject is one object, whereas the batch entity
 * holds a list under that name. Both nested beans hold plain String and int fields behind JavaBean
 * getter/setter pairs with no added logic, so every getter returns exactly what was set, null
 * included. Both beans have barcode, mdsename, createtime, idSecKey, userid and id, but each
 * stores its own copy, and id is an int in one and a String in the other.
 */
package cn.mellavan.ltbiz.app.common.entity;

/**
 * @description : LookTerminal 后台查询 证件变更中的实体bean
 */
public class LT_ZJBGCheckEntity {
    /**
     * Null until set; the class never fills it in itself.
     */
    private String errMessage;
    /**
     * Holds one object rather than a list, so this result carries at most one such row.
     */
    private ListObjectBean listObject;
    /**
     * Independent of listObject: either one may be null on its own, because nothing ties their
     * presence together.
     */
    private MeMaterialinfoBean meMaterialinfo;
    /**
     * Primitive boolean read through isTerminalExistFlag; it defaults to false when never set.
     */
    private boolean terminalExistFlag;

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

    public MeMaterialinfoBean getMeMaterialinfo() {
        return meMaterialinfo;
    }

    public void setMeMaterialinfo(MeMaterialinfoBean meMaterialinfo) {
        this.meMaterialinfo = meMaterialinfo;
    }



    /**
     * Static nested bean, built separately from the outer class and attached through
     * setMeMaterialinfo, which keeps the reference it is given.
     */
    public static class MeMaterialinfoBean {

        private String mycode;
        /**
         * busid, id, licid and userid are ints, so they read 0, not null, when never set.
         */
        private int busid;
        private String spfwzl;
        private String spfwdl;
        private String brand;
        private String proadd;
        private String proenter;
        private String mdsename;
        private String typespf;
        private String barcode;
        private String savedate;
        private String regno;
        private String unit;
        private String codetype;
        private String iscomplete;
        /**
         * This id is an int, while ListObjectBean.id is a String, so moving an id between the two
         * beans needs a conversion.
         */
        private int id;
        /**
         * Stored and returned unchanged; nothing in this class derives it from id.
         */
        private String idSecKey;
        private int licid;
        private String createtime;
        private int userid;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        /**
         * The batch entity's getCreatetime maps null to an empty string, but this one returns null
         * when the field is unset.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

    /**
     * Static nested bean for the single listObject value; every field except userid is a String.
     */
    public static class ListObjectBean {

        /**
         * A String id reads null when unset and keeps any leading zeros or non-digit characters it
         * was given.
         */
        private String id;
        private String mdsename;
        private String licno;
        private String lictype;
        private String licexpiry;
        private String licname;
        private String createtime;
        /**
         * Raw value only: this bean has no label getter like getIsvalidValue in the batch entity,
         * so any mapping to a label happens in the caller.
         */
        private String isvalid;
        private String idSecKey;
        private String lotnumber;
        private String barcode;
        /**
         * An int, so an absent userid reads 0.
         */
        private int userid;
        /**
         * Stored as text only; nothing here checks or resolves the path.
         */
        private String picpath;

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

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

}
