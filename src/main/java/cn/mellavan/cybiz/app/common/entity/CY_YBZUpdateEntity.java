/*
 * Holds the response for one record: an error message, a terminal flag, one ListObjectBean and one
 * ReQualitylicinfoBean, each set and read on its own. ListObjectBean repeats the 24 fields and
 * types of the CY_YBZListEntity row, so the same record from a list and from this entity differ
 * only in class. ReQualitylicinfoBean is a separate bean whose barcode, lotnumber and mdsename
 * share names with ListObjectBean fields; nothing here keeps the matching fields in step.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_YBZUpdateEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set. Neither setter touches the other bean field, so an instance can hold
     * listObject without reQualitylicinfo or the reverse.
     */
    private ListObjectBean listObject;
    /**
     * A separate bean reference; setting it leaves listObject untouched.
     */
    private ReQualitylicinfoBean reQualitylicinfo;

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

    public ReQualitylicinfoBean getReQualitylicinfo() {
        return reQualitylicinfo;
    }

    public void setReQualitylicinfo(ReQualitylicinfoBean reQualitylicinfo) {
        this.reQualitylicinfo = reQualitylicinfo;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    /**
     * Independent of ListObjectBean even though both sit in this class. It is static, so it can be
     * built alone, e.g. new CY_YBZUpdateEntity.ReQualitylicinfoBean().
     */
    public static class ReQualitylicinfoBean {

        private String barcode;
        private String createtime;
        /**
         * id here is an int, which holds values up to 2147483647, while ListObjectBean.id is a
         * long. Narrowing a larger long into this field wraps it, e.g. (int) 3000000000L gives
         * -1294967296.
         */
        private int id;
        private String idSecKey;
        /**
         * isvalid is text, as in ListObjectBean, so it is tested by string comparison.
         */
        private String isvalid;
        /**
         * licexpiry is a string with no date parsing. Expiry checks need the caller to parse it,
         * and nothing here compares it with the current date.
         */
        private String licexpiry;
        private String licname;
        private String licno;
        private String lictype;
        private String lotnumber;
        private String mdsename;
        /**
         * A plain string; nothing here checks that it names an existing file.
         */
        private String picpath;
        /**
         * An int that reads 0 until set.
         */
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

    /**
     * Same fields and types as CY_YBZListEntity.ListObjectBean but a distinct class, so a list row
     * cannot be passed where this type is expected. A field added to one does not reach the other.
     */
    public static class ListObjectBean {

        private String barcode;
        private String createtime;
        private String idSecKey;
        private String isvalid;
        private String unit;
        private String issale;
        private String supplyregno;
        private String supplyenter;
        private String savedate;
        private int userid;
        private String entername;
        private String lotnumber;
        private String typespf;
        private String regno;
        private String mdsename;
        /**
         * int quan defaults to 0, so an unset quantity reads as zero and a fraction cannot be
         * held.
         */
        private int quan;
        private String regdate;
        private String buyorsale;
        /**
         * orgid, userid and reportid are int and read 0 until set.
         */
        private int orgid;
        private String accounttype;
        private String fromtype;
        /**
         * long id, unlike the int id of ReQualitylicinfoBean.
         */
        private long id;
        private int reportid;
        /**
         * Free text held apart from barcode; nothing here relates the two.
         */
        private String mycode;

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

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIssale() {
            return issale;
        }

        public void setIssale(String issale) {
            this.issale = issale;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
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

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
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

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        /**
         * Returns the primitive, so an unset id reads 0L, never null.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getReportid() {
            return reportid;
        }

        public void setReportid(int reportid) {
            this.reportid = reportid;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }
    }
}
