/*
 * Holds one detail result as plain mutable state: an error message, a flag, a single nested
 * ListObjectBean record and a list of DataBean records. No method checks, converts or derives
 * anything. Each getter returns exactly what its setter last stored, or the Java default before
 * that: null for references, false for the flag and 0 for int fields. The two nested classes are
 * static, so their instances can be built and filled on their own and attached later through
 * setListObject and setData.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_SPYLDetailEntity {

    /**
     * Stored as given; nothing here ties it to terminalExistFlag or to whether listObject or data
     * are filled.
     */
    private String errMessage;
    /**
     * This field holds a single record, while CY_SPYLEntity keeps a list under the same name, so
     * values cannot be assigned across the two types without unpacking.
     */
    private ListObjectBean listObject;
    /**
     * Primitive boolean, so an unset value reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean terminalExistFlag;
    /**
     * Null until setData runs; a null list and an empty list stay distinct, and iterating a null
     * one throws NullPointerException.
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

    /**
     * Returns the very list passed to setData, not a copy, so changes made through either
     * reference are seen by both.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Carries the same fields and types as CY_SPYLEntity.ListObjectBean plus proadd and brand, yet
     * it is a separate class, so moving a record between them means copying it field by field.
     */
    public static class ListObjectBean {

        private String proadd;
        private String brand;
        private String barcode;
        /**
         * Primitive int like id, licid and userid, so each of them reads 0 when never set rather
         * than null.
         */
        private int busid;
        private String codetype;
        /**
         * Kept as plain text with no parsing or format check, and savedate is handled the same
         * way.
         */
        private String createtime;
        private int id;
        private String idSecKey;
        private String iscomplete;
        private int licid;
        private String mdsename;
        private String mycode;
        private String proenter;
        private String regno;
        private String savedate;
        private String spfwdl;
        private String typespf;
        private String unit;
        private int userid;

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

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
     * Element type of the data list; it shares barcode, createtime, id, idSecKey and userid with
     * ListObjectBean, but nothing here links an element to the listObject record.
     */
    public static class DataBean {

        private String picpath;
        private String barcode;
        private String createtime;
        private int id;
        private String licname;
        private String licno;
        private String lictype;
        /**
         * A String rather than a boolean, so its text passes through unchanged and the caller
         * decides what particular values mean.
         */
        private String isvalid;
        private int userid;
        /**
         * Also plain text with no date parsing, so the caller has to parse expiry values before
         * comparing them.
         */
        private String licexpiry;

        private String idSecKey;

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }
    }
}
