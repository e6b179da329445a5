/*
 * Holds a list result: an error text plus a list of row records, each row a flat set of
 * twenty-seven String fields. Unlike the two wrappers above, the fields are private, so the
 * accessors are the only way in. No copy, check or conversion happens anywhere: rows is stored and
 * returned by reference, and each string reads back as written.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_YLSYListEntity {


    /**
     * Null until set; no relation to rows is enforced, so both can be filled at once.
     */
    private String errMessage;
    /**
     * Null on a new instance, not an empty list, so a loop over getRows() must check for null
     * first.
     */
    private List<RowsBean> rows;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Returns the stored list itself; adding or removing rows through it changes this object's
     * contents, and changes the original caller makes to the list passed to setRows show up here
     * too.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference without copying; null is accepted, as are lists holding
     * null elements.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list; all twenty-seven fields start null and are filled only through the
     * setters below.
     */
    public static class RowsBean {
        private String accounttype;
        private String barcode;
        private String billno;
        private String brand;
        private String buyorsale;
        private String createtime;
        private String entername;
        private String fromtype;
        private String id;
        private String idSecKey;
        /**
         * Text, not boolean: null, empty and any token are possible, so compare it with equals.
         */
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private String orgid;
        /**
         * packquan, quan and totalprice are all kept as text; summing totalprice over rows, for
         * example, needs each value parsed first, and a null or non-numeric row makes that parse
         * fail outside this class.
         */
        private String packquan;
        private String packunit;
        private String proadd;
        private String quan;
        private String regdate;
        private String regno;
        /**
         * Untyped string, as in the other entities; this class imposes no date format.
         */
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        private String totalprice;
        private String typespf;
        private String unit;
        private String userid;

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

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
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

        /**
         * Returns the id as set; nothing here prevents two rows in the same list from sharing an
         * id.
         */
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

        public String getPackquan() {
            return packquan;
        }

        public void setPackquan(String packquan) {
            this.packquan = packquan;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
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

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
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

        /**
         * Returns the raw text; for two rows holding "1.50" and "2", a caller must parse both, for
         * example to BigDecimal, to get the total 3.50.
         */
        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        /**
         * unit and packunit are separate fields with no conversion between them; this class never
         * relates quan to packquan.
         */
        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * Last setter; like every other one it stores the value unchanged, with null allowed.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
