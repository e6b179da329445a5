/*
 * Holds one record made of an error message, a single ListObjectBean, a boolean flag and a list of
 * DataBean entries, all reached through plain getters and setters with no validation.
 * ListObjectBean carries the item's text fields, including three prices kept as strings. DataBean
 * carries per-entry fields such as licname, licno, lictype, licexpiry and picpath. Almost every
 * accessor stores or returns its field unchanged. The exceptions are three getters that turn null
 * into an empty string, and getNcovtype, which reduces its stored string to a boolean. Nothing
 * here links the entries in data to listObject, so any such match is up to callers.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_SPDetailEntity {
    private String errMessage;
    private ListObjectBean listObject;
    /**
     * A primitive, so an instance on which setTerminalExistFlag was never called reports false
     * rather than an unknown state.
     */
    private boolean terminalExistFlag;
    /**
     * Null until setData is called. getData returns this same list reference, so items a caller
     * adds or removes through it change this object's contents.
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
     * Every field is a String, ids and prices included, so nothing is parsed or range-checked
     * here. A value such as "12.50" or "abc" is stored and returned exactly as given.
     */
    public static class ListObjectBean {
        private String barcode;
        private String brand;
        private String busid;
        private String codetype;
        private String createtime;
        private String foodtype;
        private String foodtypezw;
        private String id;
        private String idSecKey;
        private String iscomplete;
        private String licid;
        private String mdsename;
        private String ncovtype;
        private String proadd;
        private String proenter;
        private String savedate;
        private String spfwdl;
        private String spfwdlzw;
        private String spfwxl;
        private String spfwxlzw;
        private String spfwzl;
        private String spfwzlzw;
        private String typespf;
        private String unit;
        private String userid;
        /**
         * The three price fields are text. Callers that compute with them must parse the values
         * and handle null or non-numeric input themselves.
         */
        private String wholesaleprice;
        private String purchaseprice;
        private String retailprice;

        /**
         * Returns "" instead of null, so callers can concatenate or compare without a null check.
         * getSpfwdlzw, getSpfwzlzw and getSpfwxlzw do not do this and may return null.
         */
        public String getFoodtypezw() {
            return foodtypezw == null ? "" : foodtypezw;
        }

        public void setFoodtypezw(String foodtypezw) {
            this.foodtypezw = foodtypezw;
        }

        public String getSpfwdlzw() {
            return spfwdlzw;
        }

        public void setSpfwdlzw(String spfwdlzw) {
            this.spfwdlzw = spfwdlzw;
        }

        public String getSpfwzlzw() {
            return spfwzlzw;
        }

        public void setSpfwzlzw(String spfwzlzw) {
            this.spfwzlzw = spfwzlzw;
        }

        public String getSpfwxlzw() {
            return spfwxlzw;
        }

        public void setSpfwxlzw(String spfwxlzw) {
            this.spfwxlzw = spfwxlzw;
        }

        /**
         * Reads as true only when the stored text is exactly "1"; null, "0", " 1" and "true" all
         * read as false. The getter returns boolean while the setter takes a String. So
         * setNcovtype("1") followed by getNcovtype() yields true, not "1", and the original text
         * cannot be read back through this class.
         */
        public boolean getNcovtype() {
            return "1".equals(ncovtype);
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        /**
         * Null becomes "", the same rule as getSpfwzl below.
         */
        public String getSpfwxl() {
            return spfwxl == null ? "" : spfwxl;
        }

        public void setSpfwxl(String spfwxl) {
            this.spfwxl = spfwxl;
        }

        public String getSpfwzl() {
            return spfwzl == null ? "" : spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getWholesaleprice() {
            return wholesaleprice;
        }

        public void setWholesaleprice(String wholesaleprice) {
            this.wholesaleprice = wholesaleprice;
        }

        public String getPurchaseprice() {
            return purchaseprice;
        }

        public void setPurchaseprice(String purchaseprice) {
            this.purchaseprice = purchaseprice;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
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

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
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

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getLicid() {
            return licid;
        }

        public void setLicid(String licid) {
            this.licid = licid;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        /**
         * Unlike getSpfwxl and getSpfwzl, this returns the field as is, so it can be null.
         */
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getRetailprice() {
            return retailprice;
        }

        public void setRetailprice(String retailprice) {
            this.retailprice = retailprice;
        }
    }

    /**
     * One element of the outer data list. All fields are strings with plain accessors, so
     * licexpiry and createtime are not parsed as dates here. Likewise, isvalid is not reduced to a
     * boolean, unlike ncovtype in ListObjectBean.
     */
    public static class DataBean {
        private String barcode;
        private String createtime;
        private String id;
        private String idSecKey;
        private String isvalid;
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        private String picpath;
        private String userid;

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

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
