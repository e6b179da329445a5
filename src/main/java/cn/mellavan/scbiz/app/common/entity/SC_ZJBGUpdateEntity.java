/*
 * Carries a single-record result: an error message, a flag and one nested ListObjectBean, with no
 * list and no count. Values go in through setters and come back out unchanged through getters. No
 * method validates, converts or links one field to another, so callers may fill and read the
 * fields in any order.
 */
package cn.mellavan.scbiz.app.common.entity;

public class SC_ZJBGUpdateEntity {

    private String errMessage;
    /**
     * A single record, not a list. It is null until set, so check for null before reading its
     * fields. The setter keeps the given reference, so later changes to that bean show through the
     * getter.
     */
    private ListObjectBean listObject;
    /**
     * Primitive boolean, so it reads false until set and can't show that a value is absent.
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

    /**
     * Has the same field set as SC_ZJBGListEntity.ListObjectBean but is a distinct type. A record
     * from the list form can't be assigned here without copying each field across.
     */
    public static class ListObjectBean {

        private String barcode;
        private String createtime;
        /**
         * Primitive ints read 0 when never set, so an id of 0 may just mean the field was never
         * filled.
         */
        private int id;
        private String idSecKey;
        /**
         * Text rather than boolean: the string that is set comes back as is, with no check on its
         * value.
         */
        private String isvalid;
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        private String lotnumber;
        private String mdsename;
        /**
         * Kept as a plain string. Nothing here reads, opens or resolves it.
         */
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
