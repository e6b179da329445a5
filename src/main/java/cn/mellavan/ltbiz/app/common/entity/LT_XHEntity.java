/*
 * Holds one batch result: an error message, an existence flag and a list of row beans, each row
 * holding text fields plus a long id and an int userid. Every member is private and reached
 * through getter/setter pairs named by the JavaBean convention, so a property-based reader or
 * writer sees names such as billpwd and isvalid. Three getters add logic: two turn a null into a
 * default and one maps isvalid to a label. getIsvalidValue is a read-only property with no field
 * or setter of its own. Every other accessor passes its field through unchanged.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * @description : LookTerminal 后台查询bean 销号批量实体
 */
public class LT_XHEntity {
    /**
     * Stays null until setErrMessage is called; nothing in the class fills it in.
     */
    private String errMessage;
    /**
     * Primitive, so it reads false until set, and "never set" cannot be told apart from false.
     */
    private boolean terminalExistFlag;
    /**
     * Stays null, not empty, until a list is passed in. The setter keeps the given reference, so
     * later changes to that list show through getListObject.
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
     * Static nested, so rows can be built without an outer instance; each one is a single element
     * of listObject.
     */
    public static class ListObjectBean {

        /**
         * This is a long while userid below is an int, so an id beyond the int range still fits
         * here but a userid that large cannot be set.
         */
        private long id;
        private int userid;
        private String fromtype;
        private String entname;
        private String entaddr;
        private String entphone;
        private String totalprice;
        private String supplyenter;
        private String supplyaddr;
        private String supplyphone;
        private String supplyregno;
        private String saletype;
        private String billno;
        private String billpwd;
        private String accounttype;
        private String accountnum;
        private String regdate;
        private String isconfirm;
        private String createtime;
        private String isvalid;
        private String idSecKey;

        public String getAccountnum() {
            return accountnum;
        }

        public void setAccountnum(String accountnum) {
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

        /**
         * Never returns null: a null field yields the fixed string "1111", while an empty string
         * comes back as is. The raw field cannot be read back, so a caller cannot tell a stored
         * "1111" from no value.
         */
        public String getBillpwd() {
            return billpwd==null?"1111":billpwd;
        }

        public void setBillpwd(String billpwd) {
            this.billpwd = billpwd;
        }

        /**
         * A null becomes an empty string, so callers can concatenate or compare without a null
         * check; other values pass through unchanged.
         */
        public String getCreatetime() {
            return createtime==null? "":createtime;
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

        /**
         * Returns the raw stored code, which may be null.
         */
        public String getIsvalid() {
            return isvalid;
        }

        /**
         * Turns the stored code into a display label. Only the exact string "0" gives 作废; any
         * other value, including an empty string or null, gives 有效.
         */
        public String getIsvalidValue() {
            // Calling equals on the literal rather than on the field keeps a null isvalid from
            // throwing.
            return "0".equals(isvalid)? "作废" :"有效" ;
        }

        /**
         * Setting isvalid changes both getIsvalid and the label from getIsvalidValue, because the
         * label is computed on each call and not stored.
         */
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

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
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
