/*
 * Holds a list-style result: an error message, a flag, a total count and a list of ListObjectBean
 * records, each a flat set of text and int fields. Every method only stores or returns one field.
 * Any checks, any parsing of the date-like strings and any consistency between total and the list
 * size must therefore happen in the code that fills or reads these objects.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_ZJBGListEntity {

    /**
     * Stays null until set, so a reader should expect null when no message was supplied.
     */
    private String errMessage;
    /**
     * Primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean terminalExistFlag;
    /**
     * Set separately from listObject, and nothing here keeps the two in step, so they can differ:
     * for example, total 50 alongside a list of 10 records.
     */
    private int total;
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

    /**
     * The setter keeps the exact list reference it is given and this getter returns that same
     * reference. Edits made through either side therefore change the list this entity holds, and
     * it is null until set.
     */
    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested class, so records can be created without an outer instance. The int fields id
     * and userid read 0 when never set, while every String field reads null.
     */
    public static class ListObjectBean {

        private String barcode;
        /**
         * Kept as raw text with no parsing or format check, and licexpiry is handled the same way,
         * so the format is whatever the setter received.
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
