/*
 * Describes one line item as a flat Serializable record: identifying strings, supplier and
 * registration strings, date strings, and the numbers quan, price and totalprice. Each setter only
 * assigns its own field and each getter only returns it. Values that also appear on an enclosing
 * CY_BillInfo, such as regno or supplyregno, are therefore not kept in step by this class.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

import java.io.Serializable;

public class CY_SellerInfo implements Serializable {

    private String barcode;
    private String billno;
    /**
     * buyorsale is free text; no set of allowed values is enforced.
     */
    private String buyorsale;
    private String createtime;
    private String entername;
    private String fromtype;
    /**
     * A long id, while reportid, userid and orgid are ints that default to 0.
     */
    private long id;
    private String idSecKey;
    private String isvalid;
    private String regno;
    private int reportid;
    /**
     * totalprice is stored apart from quan and price and is never derived from them here: with
     * quan 2.0 and price 3.5, getTotalprice returns whatever was set, or 0.0 if nothing was, not
     * 7.0.
     */
    private double totalprice;
    private String lotnumber;
    private String mdsename;
    private String proadd;
    /**
     * regdate and savedate, like createtime, are kept as raw strings with no parsing.
     */
    private String regdate;
    private String savedate;
    private String supplyregno;
    private String typespf;
    private String unit;
    /**
     * quan is a double, so fractional amounts such as 1.5 are held; no lower bound is enforced.
     */
    private double quan;
    private double price;
    private int userid;
    private String supplyenter;
    private int orgid;
    /**
     * accounttype also appears on CY_BillListResult rows; the two copies are not linked.
     */
    private String accounttype;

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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public int getReportid() {
        return reportid;
    }

    public void setReportid(int reportid) {
        this.reportid = reportid;
    }

    public double getTotalprice() {
        return totalprice;
    }

    /**
     * Overwrites the stored total only; quan and price are left untouched.
     */
    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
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

    public String getProadd() {
        return proadd;
    }

    public void setProadd(String proadd) {
        this.proadd = proadd;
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

    public String getSupplyregno() {
        return supplyregno;
    }

    public void setSupplyregno(String supplyregno) {
        this.supplyregno = supplyregno;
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

    public double getQuan() {
        return quan;
    }

    /**
     * Setting quan does not update totalprice.
     */
    public void setQuan(double quan) {
        this.quan = quan;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Setting price likewise leaves totalprice unchanged.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getSupplyenter() {
        return supplyenter;
    }

    public void setSupplyenter(String supplyenter) {
        this.supplyenter = supplyenter;
    }

    public String getIdSecKey() {
        return idSecKey;
    }

    public void setIdSecKey(String idSecKey) {
        this.idSecKey = idSecKey;
    }

    public int getOrgid() {
        return orgid;
    }

    /**
     * Primitive int assigned with no range check.
     */
    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }
}
