/*
 * Holds a list response whose rows are flat beans of 24 fields, mostly strings, with int counts
 * and ids and one long id. Unlike CY_XDListEntity it carries no total, so the only count available
 * is the size of listObject. Its row bean has the same fields and types as
 * CY_YBZUpdateEntity.ListObjectBean, yet the two are distinct classes, so moving data between them
 * needs a field-by-field copy.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_YBZListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Stored by reference as given and null until set. An empty list and a null list are separate
     * states that callers must handle.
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
     * Static nested bean whose values enter only through setters. The setters store values without
     * checks, so blank or malformed strings pass through unchanged.
     */
    public static class ListObjectBean {

        private String barcode;
        private String createtime;
        private String idSecKey;
        /**
         * isvalid and issale are strings, not booleans, so checking them means comparing text;
         * nothing here parses them.
         */
        private String isvalid;
        private String unit;
        private String issale;
        private String supplyregno;
        private String supplyenter;
        /**
         * Dates such as savedate, regdate and createtime stay as strings with no format enforced.
         * Ordering them with compareTo only matches time order when every value uses the same
         * fixed-width layout: as text, "9" sorts after "10".
         */
        private String savedate;
        private int userid;
        private String entername;
        private String lotnumber;
        private String typespf;
        private String regno;
        private String mdsename;
        /**
         * quan is an int, so it defaults to 0, cannot hold a fraction and cannot go past
         * 2147483647.
         */
        private int quan;
        private String regdate;
        private String buyorsale;
        /**
         * orgid, and userid and reportid beside it, are int, while id below is long.
         */
        private int orgid;
        private String accounttype;
        private String fromtype;
        /**
         * A long id covers values beyond the int range of the other id fields, e.g. 3000000000
         * fits here but not in userid or reportid.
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
         * Returns the primitive, so an unset id reads 0L rather than null.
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
