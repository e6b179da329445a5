/*
 * Carries a list result made of an error message, a flag, a count and a list of nested
 * ListObjectBean records, each a flat set of text and integer fields. A caller fills the object
 * and its records with setters and reads them back with getters, in any order. No method checks,
 * converts or links one value to another.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_ZJBGListEntity {

    /**
     * Null until set. No method here reads it to decide anything, so an error is only noticed if a
     * caller checks it.
     */
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Stored on its own and never derived from listObject.size(), and nothing checks that the two
     * agree. A list of 3 records can come with any total, including 0.
     */
    private int total;
    /**
     * Null until setListObject is called, so check for null before iterating. The setter keeps the
     * caller's list reference and the getter returns that same list, so adds or removes made
     * through either one show in the other.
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested type, so records can be built without an outer instance. It has the same
     * fields as SC_ZJBGUpdateEntity.ListObjectBean but is a separate type, so moving a record
     * between the two means copying it field by field.
     */
    public static class ListObjectBean {

        private String barcode;
        private String createtime;
        /**
         * id and userid are primitive ints, so an unset one reads as 0 rather than null, and an
         * unset value can't be told apart from a real 0.
         */
        private int id;
        private String idSecKey;
        /**
         * Held as text rather than boolean, so whatever string is set comes back unchanged, with
         * no parsing or check on its value.
         */
        private String isvalid;
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        private String lotnumber;
        private String mdsename;
        private String picpath;
        private int userid;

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
