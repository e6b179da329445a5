/*
 * Holds a reply whose listObject is a list of flat ListObjectBean rows, each row a set of strings
 * and numbers such as billno, supplyregno, entname and totalprice. Unlike CY_BillInfoResult, the
 * rows carry no nested seller lines or supply object, only values assigned one by one through
 * setters. The wrapper is not Serializable, but each row is.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

import java.io.Serializable;
import java.util.List;

public class CY_BillListResult {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until setListObject is called; an empty list and a null list remain distinct states
     * here.
     */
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested and Serializable, so rows can be built and passed on without an enclosing
     * CY_BillListResult.
     */
    public static class ListObjectBean implements Serializable {

        /**
         * Primitive int; an unset value reads 0.
         */
        private int accountnum;
        private String accounttype;
        private String billno;
        /**
         * Held as a plain string and returned unchanged by getBillpwd; nothing here masks or
         * transforms it.
         */
        private String billpwd;
        /**
         * createtime and regdate are both raw strings; no format, and no ordering between them, is
         * checked.
         */
        private String createtime;
        private String entaddr;
        private String entname;
        private String entphone;
        private String fromtype;
        /**
         * A long here, so values up to 9223372036854775807 fit, whereas the int id of
         * CY_SupplyInfo stops at 2147483647; casting a value such as 3000000000 down to int does
         * not keep it.
         */
        private long id;
        private String idSecKey;
        /**
         * isconfirm and isvalid are Strings, not booleans, so any text is stored; this class adds
         * no checks on their values.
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
         * A double stored as given; it is not recomputed from any other field of the row.
         */
        private double totalprice;
        /**
         * Primitive int defaulting to 0 when the row never received a value.
         */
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

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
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
         * Returns exactly the value last passed to setTotalprice, or 0.0 if none was.
         */
        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
        }

        public int getUserid() {
            return userid;
        }

        /**
         * Like every setter in the row, this assigns directly with no validation, so negative or
         * zero ids are kept as given.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
