/*
 * Holds one bill together with its line items. The outer object pairs a BillBean header with a
 * list of AccountsBean entries and a boolean flag. Every value moves in and out only through plain
 * getters and setters, with no checks or conversion. Both nested types are static, so either can
 * be created and filled on its own without an outer instance. A billno value may appear in the
 * header and in each entry, but nothing here compares them. Each toString concatenates every
 * field, so a fully built object can be written to a log in one call.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseAuditesBean {

    /**
     * Header for the bill; it stays null until setBill is called, and toString then prints
     * "bill=null".
     */
    private BillBean bill;
    /**
     * Primitive, so it reads false until set; an unset flag cannot be told apart from one set to
     * false.
     */
    private boolean flag;
    /**
     * Stored and returned by reference: getAccounts hands out this very list, so adding to or
     * clearing it from outside changes this object. A null list passed to setAccounts is kept as
     * null rather than replaced by an empty list.
     */
    private List<AccountsBean> accounts;

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    /**
     * String concatenation calls toString on the bill and on each list element, so the output
     * nests BillBean{...} and AccountsBean{...} text; a null bill or list appears as "null".
     */
    @Override
    public String toString() {
        return "PurchaseAuditesBean{" +
                "bill=" + bill +
                ", flag=" + flag +
                ", accounts=" + accounts +
                '}';
    }

    /**
     * Header record of one bill; unlike AccountsBean it does not implement Serializable.
     */
    public static class BillBean {

        /**
         * Count stored exactly as given; nothing compares it with the size of the outer accounts
         * list, so the two can disagree, e.g. accountnum 3 with a list of 5 entries.
         */
        private int accountnum;
        private String accounttype;
        private String billno;
        private String billpwd;
        /**
         * Timestamps and dates in this class are kept as raw strings, so no format is checked or
         * parsed here.
         */
        private String createtime;
        private String entaddr;
        private String entname;
        private String entphone;
        private String fromtype;
        /**
         * Primitive long, so an object whose id was never assigned reports 0.
         */
        private long id;
        /**
         * Kept as text rather than boolean; callers must compare the string themselves and handle
         * null.
         */
        private String isconfirm;
        private String isvalid;
        private String regdate;
        private String saletype;
        private String supplyaddr;
        private String supplyenter;
        private String supplyphone;
        private String supplyregno;
        /**
         * Declared as Object, so whatever type is assigned is kept as is; callers must check the
         * runtime type before any arithmetic, and toString prints it through that type's own
         * toString.
         */
        private Object totalprice;
        private int userid;

        public int getAccountnum() {
            return accountnum;
        }

        public void setAccountnum(int accountnum) {
            this.accountnum = accountnum;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getBillpwd() {
            return billpwd;
        }

        public void setBillpwd(String billpwd) {
            this.billpwd = billpwd;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntaddr() {
            return entaddr;
        }

        public void setEntaddr(String entaddr) {
            this.entaddr = entaddr;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntphone() {
            return entphone;
        }

        public void setEntphone(String entphone) {
            this.entphone = entphone;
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

        public String getIsconfirm() {
            return isconfirm;
        }

        public void setIsconfirm(String isconfirm) {
            this.isconfirm = isconfirm;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }

        public String getSupplyaddr() {
            return supplyaddr;
        }

        public void setSupplyaddr(String supplyaddr) {
            this.supplyaddr = supplyaddr;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getSupplyphone() {
            return supplyphone;
        }

        public void setSupplyphone(String supplyphone) {
            this.supplyphone = supplyphone;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }

        /**
         * Returns the raw Object; a caller expecting a number must cast or convert it, and a wrong
         * cast fails with ClassCastException at the call site.
         */
        public Object getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(Object totalprice) {
            this.totalprice = totalprice;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * String fields are wrapped in single quotes while numbers and totalprice are not, so a
         * null string prints as 'null' and a null totalprice prints as bare null.
         */
        @Override
        public String toString() {
            return "BillBean{" +
                    "accountnum=" + accountnum +
                    ", accounttype='" + accounttype + '\'' +
                    ", billno='" + billno + '\'' +
                    ", billpwd='" + billpwd + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", entaddr='" + entaddr + '\'' +
                    ", entname='" + entname + '\'' +
                    ", entphone='" + entphone + '\'' +
                    ", fromtype='" + fromtype + '\'' +
                    ", id=" + id +
                    ", isconfirm='" + isconfirm + '\'' +
                    ", isvalid='" + isvalid + '\'' +
                    ", regdate='" + regdate + '\'' +
                    ", saletype='" + saletype + '\'' +
                    ", supplyaddr='" + supplyaddr + '\'' +
                    ", supplyenter='" + supplyenter + '\'' +
                    ", supplyphone='" + supplyphone + '\'' +
                    ", supplyregno='" + supplyregno + '\'' +
                    ", totalprice=" + totalprice +
                    ", userid=" + userid +
                    '}';
        }
    }

    /**
     * One line item of the bill; the only type in this file implementing Serializable, so it can
     * be written with Java serialization on its own, while BillBean and the outer class cannot.
     * With no serialVersionUID declared, the runtime derives one from the class structure, so
     * adding or removing fields changes it.
     */
    public static class AccountsBean implements Serializable {

        private String accounttype;
        private String barcode;
        /**
         * Carries the same kind of value as BillBean.billno, but nothing here makes an entry's
         * value match its header.
         */
        private String billno;
        private String buyorsale;
        private String createtime;
        private String entername;
        private String fromtype;
        /**
         * Primitive long, so an entry never given an id reports 0.
         */
        private long id;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        /**
         * The int fields here (orgid, reportid, userid) read 0 when never set.
         */
        private int orgid;
        private String proadd;
        /**
         * Quantity as a double, so fractional amounts are kept: setQuan(2.5) then getQuan()
         * returns 2.5; an unset quantity reads 0.0.
         */
        private double quan;
        private String regdate;
        private String regno;
        private int reportid;
        /**
         * Like the other dates in this class, kept as an unparsed string.
         */
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        /**
         * Same untyped Object as in BillBean; its runtime type is whatever the setter received.
         */
        private Object totalprice;
        private String typespf;
        private String unit;
        private int userid;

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

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public double getQuan() {
            return quan;
        }

        public void setQuan(double quan) {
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

        public int getReportid() {
            return reportid;
        }

        public void setReportid(int reportid) {
            this.reportid = reportid;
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
         * Returns the raw Object; the caller decides how to convert it.
         */
        public Object getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(Object totalprice) {
            this.totalprice = totalprice;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * Prints all 24 fields in declaration order; quan uses Java's double formatting, so a
         * quantity of 2 prints as quan=2.0.
         */
        @Override
        public String toString() {
            return "AccountsBean{" +
                    "accounttype='" + accounttype + '\'' +
                    ", barcode='" + barcode + '\'' +
                    ", billno='" + billno + '\'' +
                    ", buyorsale='" + buyorsale + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", entername='" + entername + '\'' +
                    ", fromtype='" + fromtype + '\'' +
                    ", id=" + id +
                    ", isvalid='" + isvalid + '\'' +
                    ", lotnumber='" + lotnumber + '\'' +
                    ", mdsename='" + mdsename + '\'' +
                    ", orgid=" + orgid +
                    ", proadd='" + proadd + '\'' +
                    ", quan=" + quan +
                    ", regdate='" + regdate + '\'' +
                    ", regno='" + regno + '\'' +
                    ", reportid=" + reportid +
                    ", savedate='" + savedate + '\'' +
                    ", supplyenter='" + supplyenter + '\'' +
                    ", supplyregno='" + supplyregno + '\'' +
                    ", totalprice=" + totalprice +
                    ", typespf='" + typespf + '\'' +
                    ", unit='" + unit + '\'' +
                    ", userid=" + userid +
                    '}';
        }
    }
}
