/*
 * Wraps a list of bill rows together with status data. The outer object carries a DataBean, a
 * terminalExistFlag and an error message; the DataBean holds a total count and a list of RowsBean,
 * and each row repeats bill header fields. All values pass only through getters and setters, with
 * no checks. No type here overrides toString or implements Serializable.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class PurchaseConfirmationBean {

    /**
     * Null until setData is called, so a caller reading getData().getRows() must check both steps
     * for null.
     */
    private DataBean data;
    /**
     * Primitive, so it reads false whenever it was never set.
     */
    private boolean terminalExistFlag;
    /**
     * Stored as given; nothing here ties it to whether data is null or set.
     */
    private String errMessage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public static class DataBean {

        /**
         * Independent of rows: nothing keeps it equal to rows.size(), so it may report, say, 40
         * while the list holds only 10 entries.
         */
        private int total;
        /**
         * Returned by reference, so changes made to the list obtained from getRows alter this
         * object.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Static class nested two levels deep, so outside code names it
         * PurchaseConfirmationBean.DataBean.RowsBean. It has the BillBean header fields except
         * createtime, id, saletype and totalprice. Without a toString override, printing a row
         * shows only the class name and hash code.
         */
        public static class RowsBean {

            private int accountnum;
            private String accounttype;
            private String billno;
            private String billpwd;
            private String entaddr;
            private String entname;
            private String entphone;
            private String fromtype;
            /**
             * Kept as text, so callers compare the string themselves and must allow for null.
             */
            private String isconfirm;
            private String isvalid;
            private String regdate;
            private String supplyaddr;
            private String supplyenter;
            private String supplyphone;
            private String supplyregno;
            /**
             * Primitive int, reading 0 when unset.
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

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
