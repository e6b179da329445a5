/*
 * Holds a result made of one text field and a list of flat records, where each record is a set of
 * string properties with plain getters and setters. Nothing is computed or validated: each
 * accessor reads or writes exactly one field. Whatever fills the object therefore decides its
 * contents, and fields that are never set stay null. The nested record type is static, so records
 * can be created and passed around without an outer instance.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

/**
 * Both fields start as null, so callers must check getListObject for null before iterating. A
 * missing list and an empty list are different states here.
 */
public class SC_CPSCListEntity {

    private String errMessage;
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

    /**
     * Stores the caller's list reference without copying it, so later additions or removals on
     * that list show up through getListObject, and the reverse.
     */
    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * This type shares the simple name ListObjectBean with nested types in other entities of this
     * package, and those have different fields. Refer to it as SC_CPSCListEntity.ListObjectBean
     * when more than one is in scope, or a field such as quan will silently have a different type.
     */
    public static class ListObjectBean {

        /**
         * coldstoreid, coldstoreregno and coldstorelkname are independent strings with no link
         * enforced between them, so setting one leaves the others untouched.
         */
        private String coldstoreid;
        private String coldstoreregno;
        private String coldstorelkname;
        private String accounttype;
        private String barcode;
        /**
         * brand and mycode exist only in this record type and not in the update entity's record,
         * so a field-by-field copy into that type drops them.
         */
        private String brand;
        private String buyorsale;
        /**
         * createtime, regdate and savedate are kept as raw strings with no parsing or format
         * check. Comparing them as dates works only if every value uses the same zero-padded
         * layout; otherwise "9" sorts after "10".
         */
        private String createtime;
        private String entername;
        private String fromtype;
        private String id;
        private String idSecKey;
        private String lotnumber;
        private String mdsename;
        private String mycode;
        private String orgid;
        /**
         * quan is a String here, while the ListObjectBean in SC_CPSCUpdateEntity declares it int.
         * Moving a value across needs an explicit conversion such as Integer.parseInt, which
         * throws NumberFormatException for text like 12.5 or 12kg.
         */
        private String quan;
        private String regdate;
        private String regno;
        private String reportid;
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        private String typespf;
        private String unit;
        private String userid;

        public String getColdstoreid() {
            return coldstoreid;
        }

        public void setColdstoreid(String coldstoreid) {
            this.coldstoreid = coldstoreid;
        }

        public String getColdstoreregno() {
            return coldstoreregno;
        }

        public void setColdstoreregno(String coldstoreregno) {
            this.coldstoreregno = coldstoreregno;
        }

        public String getColdstorelkname() {
            return coldstorelkname;
        }

        public void setColdstorelkname(String coldstorelkname) {
            this.coldstorelkname = coldstorelkname;
        }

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String  getIdSecKey() {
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

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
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


        public String getReportid() {
            return reportid;
        }

        public void setReportid(String reportid) {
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
