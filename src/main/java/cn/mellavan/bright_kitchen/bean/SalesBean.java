/*
 * Holds one page of the return list: a flag, a message, a total, and listObject with one
 * ListObjectBean per return record. The item class carries most of SalesAddBean's fields plus an
 * int id. total is set on its own, and nothing here keeps it equal to the list's size. Every
 * member is a plain getter or setter, and any field left unset keeps its Java default.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class SalesBean {
    /**
     * terminalExistFlag : true
     * errMessage : 退货列表-数据获取成功
     */

    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Null when no list was set, so callers must check it before iterating or taking its size.
     */
    private List<ListObjectBean> listObject;
    /**
     * Not computed from listObject; an unset total reads 0 even when the list holds items.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * One return record. It carries an int id that SalesAddBean lacks, and it stores refunduserid
     * as int where that class uses long.
     */
    public static class ListObjectBean {
        /**
         * id : 40
         * entname :
         * regno :
         * returntype : top级
         * lotnumber : 20200101
         * barcode : 8562515022056
         * createtime : 2020-04-28 12:02:01
         * mdsename : 哇哈哈纯净水
         * quan : 0
         * purchaseid : 60
         * refundquan : 0
         * reason : 不想要了！！！
         * refundregno :
         * refundentname :
         * refunduserid : 7
         * state : 1
         * idSecKey :
         * confirmtime : null
         */

        private int id;
        private String entname;
        private String regno;
        private String returntype;
        private String lotnumber;
        /**
         * Held as text, so long digit codes such as 8562515022056 keep every digit; that value
         * would not fit in an int.
         */
        private String barcode;
        /**
         * Includes seconds in the sample, 2020-04-28 12:02:01, a longer form than SalesAddBean's
         * sample createtime, so one parse pattern may not fit both.
         */
        private String createtime;
        private String mdsename;
        /**
         * The sample record shows quan and refundquan as 0. With int fields an absent value also
         * reads 0, so the two cases look alike.
         */
        private int quan;
        /**
         * long, while id and refunduserid here are int, so reading them into one numeric type
         * needs care with the wider value.
         */
        private long purchaseid;
        private int refundquan;
        private String reason;
        private String refundregno;
        private String refundentname;
        /**
         * int here, so a long taken from SalesAddBean must be cast before this setter, which wraps
         * values outside the int range.
         */
        private int refunduserid;
        /**
         * A text code such as "1", compared as a string just as in SalesAddBean.
         */
        private String state;
        private String idSecKey;
        /**
         * The sample shows null, so code that formats or compares this value must allow for a null
         * string.
         */
        private String confirmtime;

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

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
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

        public long getPurchaseid() {
            return purchaseid;
        }

        public void setPurchaseid(long purchaseid) {
            this.purchaseid = purchaseid;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRefundentname() {
            return refundentname;
        }

        public void setRefundentname(String refundentname) {
            this.refundentname = refundentname;
        }

        public int getRefundquan() {
            return refundquan;
        }

        public void setRefundquan(int refundquan) {
            this.refundquan = refundquan;
        }

        public String getRefundregno() {
            return refundregno;
        }

        public void setRefundregno(String refundregno) {
            this.refundregno = refundregno;
        }

        public int getRefunduserid() {
            return refunduserid;
        }

        public void setRefunduserid(int refunduserid) {
            this.refunduserid = refunduserid;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getReturntype() {
            return returntype;
        }

        public void setReturntype(String returntype) {
            this.returntype = returntype;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getConfirmtime() {
            return confirmtime;
        }

        public void setConfirmtime(String confirmtime) {
            this.confirmtime = confirmtime;
        }
    }
}
