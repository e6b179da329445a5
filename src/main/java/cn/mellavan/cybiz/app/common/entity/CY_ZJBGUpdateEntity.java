/*
 * Holds a single-record result: an error message, a flag and one ListObjectBean rather than a
 * list, with getters and setters that only store and return fields. Its nested record has the same
 * field names and types as CY_ZJBGListEntity.ListObjectBean but is a separate type. Moving data
 * between the two means copying each field across.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_ZJBGUpdateEntity {

    private String errMessage;
    /**
     * Holds one record, not a List, and this class has no total field; it stays null until
     * setListObject is called.
     */
    private ListObjectBean listObject;
    /**
     * Defaults to false when never set.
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

    /**
     * Stores the given reference directly, so later changes to that bean object show through
     * getListObject.
     */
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
     * Static, so instances stand alone. id and userid read 0 and every String field reads null
     * until set.
     */
    public static class ListObjectBean {

        private String barcode;
        /**
         * Stored as given, with no date parsing; licexpiry is treated the same way.
         */
        private String createtime;
        private int id;
        private String idSecKey;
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
