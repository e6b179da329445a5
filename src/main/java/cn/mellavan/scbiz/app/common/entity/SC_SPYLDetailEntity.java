/*
 * Holds one detail record as plain mutable state: an error message, a flag, a single
 * ListObjectBean record and a list of DataBean entries, each reached only through its getter and
 * setter pair. Nothing is validated or computed on the way in or out, so what a setter stores is
 * what the getter returns, except for two getters in ListObjectBean that turn a stored null into
 * an empty string. Fields never set keep Java defaults: null for objects and lists, false for the
 * flag and 0 for the int fields. No call order is required between the accessors.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class SC_SPYLDetailEntity {

    /**
     * Stays null until setErrMessage is called; its getter substitutes no default.
     */
    private String errMessage;
    /**
     * A single record rather than a list, unlike the listObject of SC_SPYLEntity; it is null until
     * set, so callers reading its fields must check it first.
     */
    private ListObjectBean listObject;
    /**
     * Primitive, so it reads false when never set, and a missing value cannot be told apart from
     * an explicit false.
     */
    private boolean terminalExistFlag;
    /**
     * The list reference is stored and returned exactly as passed, so changes made through either
     * reference are seen by both; null until setData is called.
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
     * Implements Serializable, and every field is a primitive or a String, so instances can go
     * through default Java serialization without extra handling.
     */
    public static class ListObjectBean implements Serializable {

        /**
         * The int fields id, busid, userid and licid read 0 when never set, so a stored 0 and an
         * absent value look the same.
         */
        private int id;
        private String idSecKey;
        private int busid;
        private String iscomplete;
        private String regno;
        private String mdsename;
        private String spfwzl;
        private String proenter;
        private String createtime;
        private int userid;
        private int licid;
        private String mycode;
        private String codetype;
        private String savedate;
        private String typespf;
        private String unit;
        private String brand;
        private String proadd;
        private String spfwdl;
        private String barcode;

        /**
         * Maps a null field to an empty string, so a fresh bean returns "" here, and
         * setSpfwzl(null) followed by this getter also gives "", while plain getters such as
         * getBrand return null.
         */
        public String getSpfwzl() {
            return spfwzl==null?"":spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        /**
         * Same null-to-empty rule as getSpfwzl: with proadd unset this returns "" rather than
         * null.
         */
        public String getProadd() {
            return proadd==null?"":proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        /**
         * Unlike getSpfwzl and getProadd, this hands back null when brand was never set.
         */
        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getLicid() {
            return licid;
        }

        public void setLicid(int licid) {
            this.licid = licid;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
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

    }

    /**
     * One entry of the data list; it holds no reference to the outer entity or to ListObjectBean,
     * so any pairing between entries and the record has to be made by the caller from the stored
     * values.
     */
    public static class DataBean {

        private String picpath;
        private String createtime;
        private int userid;
        private String licname;
        private String lictype;
        private String licno;
        private String isvalid;
        /**
         * id and userid are ints that read 0 when unset.
         */
        private int id;
        private String barcode;
        private String idSecKey;
        /**
         * Kept as a String, so no date parsing or checking happens here and any format is stored
         * as given.
         */
        private String licexpiry;

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getLicname() {
            return licname;
        }

        public void setLicname(String licname) {
            this.licname = licname;
        }

        public String getLictype() {
            return lictype;
        }

        public void setLictype(String lictype) {
            this.lictype = lictype;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }
    }
}
