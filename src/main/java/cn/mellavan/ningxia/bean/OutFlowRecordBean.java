/*
 * Holds a paged result of records: a count, a flag, an error text and a list of ListObjectBean
 * rows, each a flat set of text and numeric fields. Every field is private and reached only
 * through a getter/setter pair named after it in JavaBean style, so tools that bind by property
 * name see one property per field. No method validates, copies or derives anything. A value read
 * back is exactly the last one stored, or the Java default (null, 0, 0.0 or false) if nothing was
 * stored.
 */
package cn.mellavan.ningxia.bean;

import java.util.List;

public class OutFlowRecordBean {

    /**
     * Null until set, and nothing here fills it from the other fields, so callers decide what an
     * absent message means.
     */
    private String errMessage;
    /**
     * Stored apart from listObject, and no code here ties it to the list's size, so it can differ
     * from the number of rows held.
     */
    private int total;
    /**
     * Primitive, so it reads false when never set; the is-prefixed getter gives the property name
     * terminalExistFlag.
     */
    private boolean terminalExistFlag;
    /**
     * Null, not an empty list, until setListObject runs, so readers must allow for both.
     */
    private List<ListObjectBean> listObject;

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

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by every later reader
     * of this bean.
     */
    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    /**
     * Keeps the caller's list reference as given, with no copy and no null check.
     */
    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * A static nested class, so rows can be created without an outer instance. It shares its
     * simple name with SPDetailBean.ListObjectBean, so code using both must qualify one of them.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String billno;
        private int coldstoreid;
        private String coldstorelkname;
        private String coldstoreregno;
        private String createtime;
        private String entername;
        private String foodtype;
        /**
         * Declared long here, while the id in SPDetailBean.ListObjectBean is an int.
         */
        private long id;
        private String idSecKey;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private int orgid;
        /**
         * An int, so unlike quan and totalprice it never holds a fractional part.
         */
        private int price;
        private double quan;
        private String regdate;
        private String regno;
        private int reportid;
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        private double totalprice;
        private String typespf;
        private String unit;
        private int userid;
        private String fromtype;
        private String  ncovtype;
        private String buyorsale;
        private  String brand;
        private  String proadd;

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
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

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public int getColdstoreid() {
            return coldstoreid;
        }

        public void setColdstoreid(int coldstoreid) {
            this.coldstoreid = coldstoreid;
        }

        public String getColdstorelkname() {
            return coldstorelkname;
        }

        public void setColdstorelkname(String coldstorelkname) {
            this.coldstorelkname = coldstorelkname;
        }

        public String getColdstoreregno() {
            return coldstoreregno;
        }

        public void setColdstoreregno(String coldstoreregno) {
            this.coldstoreregno = coldstoreregno;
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

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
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

        public double getQuan() {
            return quan;
        }

        /**
         * Takes an int that Java widens to double on assignment, so a value set here has no
         * fractional part; for example setQuan(3) makes getQuan return 3.0.
         */
        public void setQuan(int quan) {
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

        public double getTotalprice() {
            return totalprice;
        }

        /**
         * Widens the same way as setQuan: setTotalprice(12) makes getTotalprice return 12.0.
         * Nothing here recomputes it from price and quan, so keeping the three consistent is up to
         * the caller.
         */
        public void setTotalprice(int totalprice) {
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

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
