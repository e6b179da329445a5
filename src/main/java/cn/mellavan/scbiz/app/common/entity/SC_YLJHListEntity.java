/*
 * Holds a list result made of an error message and a list of ListObjectBean records, with no flag
 * field, unlike SC_SPYLEntity and SC_SPYLDetailEntity. Each record field is set and read unchanged
 * through its accessor pair; nothing is checked, trimmed or converted. id is a long, userid an int
 * and every other record field a String, quan included, so any arithmetic on quan needs the caller
 * to parse it first.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_YLJHListEntity {

    /**
     * null until setErrMessage is called.
     */
    private String errMessage;
    /**
     * Stored by reference as passed and null until setListObject is called, so code iterating it
     * must check for null first.
     */
    private List<ListObjectBean> listObject;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        /**
         * A long, so an id beyond the int range such as 3000000000 fits here, whereas the int id
         * of SC_SPYLDetailEntity.ListObjectBean cannot hold it.
         */
        private long id;
        private String idSecKey;
        /**
         * Reads 0 when never set.
         */
        private int userid;
        private String buyorsale;
        private String accounttype;
        private String regno;
        private String entername;
        /**
         * orgid and reportid are Strings here but ints in SC_YLJHUpdateEntity.ListObjectBean, so
         * values moving between the two need conversion.
         */
        private String orgid;
        private String typespf;
        private String unit;
        private String lotnumber;
        /**
         * Kept as a String here, while SC_SPYLEntity uses a double and SC_YLJHUpdateEntity an int;
         * e.g. "2.5" is stored verbatim, Double.parseDouble turns it into 2.5, but
         * Integer.parseInt on it throws NumberFormatException.
         */
        private String quan;
        private String reportid;
        /**
         * regdate, savedate and createtime are plain Strings, so no date format is enforced or
         * parsed here.
         */
        private String regdate;
        private String supplyenter;
        private String supplyregno;
        private String mdsename;
        private String savedate;
        private String createtime;
        private String mycode;
        private String brand;
        private String barcode;
        private String fromtype;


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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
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

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public String getReportid() {
            return reportid;
        }

        public void setReportid(String reportid) {
            this.reportid = reportid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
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

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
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
    }
}
