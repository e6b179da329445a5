/*
 * Holds the data for a single editable record: an error message, a flag, one ListObjectBean record
 * and one MeQualitylicinfoBean entry, each exposed through accessors that store and return values
 * unchanged. The two nested types are independent holders with no link between them, so keeping
 * their barcode, lotnumber or mdsename values in step falls to the caller. Compared with
 * SC_YLJHListEntity, the record type keeps quan, orgid and reportid as ints and adds fields such
 * as coldstoreid, isvalid and issale. Unset fields read as null, false, 0 or 0L by type.
 */
package cn.mellavan.scbiz.app.common.entity;

public class SC_YLJHUpdateEntity {

    /**
     * null until setErrMessage is called.
     */
    private String errMessage;
    /**
     * A single record, not the list that SC_YLJHListEntity holds under the same name; null until
     * set.
     */
    private ListObjectBean listObject;
    /**
     * Reads false if setTerminalExistFlag is never called.
     */
    private boolean terminalExistFlag;
    /**
     * The only setter that assigns this field is setReQualitylicinfo; getMeQualitylicinfo returns
     * what that call stored, or null if it was never made.
     */
    private MeQualitylicinfoBean meQualitylicinfo;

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

    public MeQualitylicinfoBean getMeQualitylicinfo() {
        return meQualitylicinfo;
    }

    /**
     * Keeps the passed reference without copying it, so later changes to that bean show through
     * getMeQualitylicinfo.
     */
    public void setReQualitylicinfo(MeQualitylicinfoBean meQualitylicinfo) {
        this.meQualitylicinfo = meQualitylicinfo;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }


    /**
     * Carries the same fields as SC_SPYLDetailEntity.DataBean plus lotnumber and mdsename; id and
     * userid are ints that read 0 when unset.
     */
    public static class MeQualitylicinfoBean {

        private String picpath;
        private String createtime;
        private int userid;
        private String licname;
        private String lictype;
        private String licno;
        private String isvalid;
        private int id;
        /**
         * licexpiry is a String, so no expiry check or date parsing happens in this class.
         */
        private String licexpiry;
        private String idSecKey;
        private String barcode;
        private String lotnumber;
        private String mdsename;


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

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
    }

    /**
     * Record held by the outer entity; its fields overlap SC_YLJHListEntity.ListObjectBean, but
     * several shared names have different types here.
     */
    public static class ListObjectBean {

        /**
         * A long, like the id of the list variant, so the same value fits both without conversion.
         */
        private long id;
        private String idSecKey;
        private String regno;
        private String typespf;
        private String entername;
        private String unit;
        /**
         * An int here, so a fractional amount such as 2.5 cannot be stored, and a String quan from
         * SC_YLJHListEntity such as "7" must be parsed first, e.g. Integer.parseInt("7") gives 7,
         * before calling setQuan.
         */
        private int quan;
        private String lotnumber;
        private String buyorsale;
        private String accounttype;
        private String supplyenter;
        /**
         * orgid and reportid are ints that read 0 when unset, whereas the list variant keeps them
         * as Strings that read null.
         */
        private int orgid;
        private int reportid;
        private String regdate;
        private String savedate;
        private int userid;
        private String createtime;
        private String mycode;
        private String fromtype;
        private String supplyregno;
        /**
         * isvalid and issale are Strings rather than booleans, so any text is accepted and no true
         * or false meaning is enforced here.
         */
        private String isvalid;
        /**
         * The three coldstore fields have no counterpart in SC_YLJHListEntity.ListObjectBean; each
         * stays null until its setter is called.
         */
        private String coldstorelkname;
        private String coldstoreregno;
        private String coldstoreid;
        private String barcode;
        private String issale;
        private String mdsename;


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

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getIssale() {
            return issale;
        }

        public void setIssale(String issale) {
            this.issale = issale;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns 0 both when quan was set to 0 and when it was never set, so the two cases cannot
         * be told apart.
         */
        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public int getReportid() {
            return reportid;
        }

        public void setReportid(int reportid) {
            this.reportid = reportid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }
    }
}
