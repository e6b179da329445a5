/*
 * Carries one editable production record and a separate qualification record, together with a text
 * field and a boolean flag, in a single object. Each nested type is a flat holder whose accessors
 * read or write exactly one field, with no validation or derived values. The outer object only
 * links the parts: it keeps the nested objects by reference, so edits made through a getter change
 * the record this instance holds. Unlike the list entity in this package, listObject here is a
 * single record rather than a list.
 */
package cn.mellavan.scbiz.app.common.entity;

/**
 * 产品生产信息编辑实体类
 */
public class SC_CPSCUpdateEntity {

    /**
     * errMessage, meQualitylicinfo and listObject start as null, and terminalExistFlag starts as
     * false. A caller reading either nested record must check it for null first.
     */
    private String errMessage;
    /**
     * A primitive boolean cannot be null, so an object whose flag was never set cannot be told
     * apart from one where it was explicitly set to false.
     */
    private boolean terminalExistFlag;
    private MeQualitylicinfoBean meQualitylicinfo;
    private ListObjectBean listObject;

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

    public MeQualitylicinfoBean getMeQualitylicinfo() {
        return meQualitylicinfo;
    }

    /**
     * Keeps the passed reference rather than a copy; passing null clears the qualification record.
     */
    public void setMeQualitylicinfo(MeQualitylicinfoBean meQualitylicinfo) {
        this.meQualitylicinfo = meQualitylicinfo;
    }

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    /**
     * This static nested type is independent of any outer instance. It shares several field names
     * with ListObjectBean below (barcode, lotnumber, mdsename, userid, isvalid and others), but
     * nothing copies or syncs values between the two records.
     */
    public static class MeQualitylicinfoBean {

        private String barcode;
        private String createtime;
        private String id;
        private String idSecKey;
        /**
         * isvalid is a String, not a boolean, so any text can be stored. Code testing it must
         * compare string values and handle null.
         */
        private String isvalid;
        /**
         * licexpiry is stored as raw text with no date parsing. Checking expiry against the
         * current day means the caller must parse it in whatever layout the value arrives in.
         */
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        private String lotnumber;
        private String mdsename;
        private String picpath;
        private String remark;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * This is a different type from SC_CPSCListEntity.ListObjectBean despite the same simple name.
     * It adds isvalid, packquan and packunit, lacks brand and mycode, and declares quan as int
     * instead of String. Qualify the name whenever both classes are in scope.
     */
    public static class ListObjectBean {

        private String coldstoreid;
        private String coldstoreregno;
        private String coldstorelkname;
        private String accounttype;
        private String barcode;
        private String buyorsale;
        private String createtime;
        private String entername;
        private String fromtype;
        private String id;
        private String idSecKey;
        /**
         * isvalid exists as a separate field in both nested records of this class, so setting it
         * on one does not change the other.
         */
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private String orgid;
        /**
         * packquan and quan are primitive ints, so they default to 0 rather than null. A record
         * with quan 0 cannot be told apart from one where quan was never set.
         */
        private int packquan;
        private String packunit;
        /**
         * Int arithmetic on these fields overflows past 2147483647. For example, 50000 × 50000
         * computed as int comes out as -1794967296, so widen to long before multiplying counts.
         */
        private int quan;
        /**
         * regdate and savedate are unparsed strings, like createtime. Ordering them with
         * String.compareTo matches date order only when every value uses the same zero-padded
         * layout.
         */
        private String regdate;
        private String regno;
        private String reportid;
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        private String typespf;
        private String unit;
        private String userid;

        public String getColdstoreid() {
            return coldstoreid;
        }

        public void setColdstoreid(String coldstoreid) {
            this.coldstoreid = coldstoreid;
        }

        public String getColdstoreregno() {
            return coldstoreregno;
        }

        public void setColdstoreregno(String coldstoreregno) {
            this.coldstoreregno = coldstoreregno;
        }

        public String getColdstorelkname() {
            return coldstorelkname;
        }

        public void setColdstorelkname(String coldstorelkname) {
            this.coldstorelkname = coldstorelkname;
        }
        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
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

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public int getPackquan() {
            return packquan;
        }

        public void setPackquan(int packquan) {
            this.packquan = packquan;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getReportid() {
            return reportid;
        }

        public void setReportid(String reportid) {
            this.reportid = reportid;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

    }
}
