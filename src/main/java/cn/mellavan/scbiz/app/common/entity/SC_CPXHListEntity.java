/*
 * Holds a count plus a list of row records, each row a flat set of typed fields with one getter
 * and setter per field. The count and the list are stored separately: nothing computes total from
 * rows, so the two can disagree. Only the nested row type implements Serializable. Individual rows
 * can therefore go through Java object serialization, while the outer holder cannot.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class SC_CPXHListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * total is an independent int, not rows.size(). A holder with 10 rows and total 57 is
     * representable, and total stays 0 until set even after rows is filled.
     */
    private int total;
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the given list reference, so later changes to that list appear through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializing works because every field is a primitive or a String. Adding a field of a
     * non-serializable type would make writing a row throw NotSerializableException. No
     * serialVersionUID is declared, so the runtime derives one from the class structure. Adding or
     * changing fields changes that value, and rows written before the change then fail to read
     * back with InvalidClassException.
     */
    public static class RowsBean implements Serializable {

        private int accountnum;
        private String accounttype;
        private String billno;
        private String createtime;
        private String entaddr;
        private String entname;
        private String entphone;
        private String fromtype;
        /**
         * id is a long and userid an int here, whereas the other list entities hold both as
         * Strings. Values moving between them need explicit conversion.
         */
        private long id;
        private String idSecKey;
        private String isconfirm;
        private String isvalid;
        private String regdate;
        private String saletype;
        private String supplyenter;
        private String supplyregno;
        /**
         * totalprice is a binary double, so decimal amounts are approximate. For example, 0.1 +
         * 0.2 gives 0.30000000000000004, and sums of prices can show such trailing digits when
         * printed directly.
         */
        private double totalprice;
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

        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
