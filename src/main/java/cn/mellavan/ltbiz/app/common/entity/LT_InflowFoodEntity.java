/*
 * Carries a list of per-item records beside an error message and a terminal flag. Each item is a
 * flat record of mostly strings plus two float weights, filled through setters and read through
 * getters. Most getters return the stored value untouched. Four turn null into an empty string,
 * and the inflow date getter cuts the value down to its first ten characters, so readers do not
 * always see exactly what the setters stored. Only the nested item type is Serializable; the outer
 * holder is not.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Outer result holder; its three fields have only Java's defaults, so errMessage and listObject
 * start as null and terminalExistFlag as false.
 */
public class LT_InflowFoodEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * May be null when never set, and the getter returns this same list reference, so callers must
     * check for null before iterating.
     */
    private List<ListObjectBean> listObject;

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
     * Serializable with no declared serialVersionUID, so the default ID is computed from the class
     * shape, and adding or removing fields changes it.
     */
    public static class ListObjectBean implements Serializable {
        /**
         * Read through a getter that maps null to an empty string, unlike most fields in this
         * item.
         */
        private String containerno;  // 集装箱号
        private String barcode;
        private String batchno;
        /**
         * bjweight and weight are float primitives, so both read 0.0 when unset and are limited to
         * float precision.
         */
        private float bjweight;
        private String coldstorage;
        private String coldstorageenterprise;
        private String consignee;
        private String consigner;
        private String countryoforigin;
        private String customname;
        private String disinfectno;
        private String enterprise;
        private String entrydate;
        /**
         * Identifiers such as id and userid are kept as strings, so no numeric parsing or range
         * check happens on them here.
         */
        private String id;
        private String idSecKey;
        private String inflow;
        /**
         * Stored in full; only the getter shortens it.
         */
        private String inflowdate;
        private String inflowtype;
        private String inflowname;
        private String inflowtypename;
        private String orderno;
        private String portentry;
        private String productname;
        private String producttype;
        private String regdate;
        private String recordno;
        private String sourcecoldstorage;
        private String sourcecoldstorageenterprise;
        private String sourceenterprise;
        private String specification;
        private String userid;
        private String username;
        private float weight;
        private String packagetype;  // 包装类别编码
        private String disinfectpicpath;

        public String getDisinfectno() {
            return disinfectno;
        }

        public void setDisinfectno(String disinfectno) {
            this.disinfectno = disinfectno;
        }

        public String getDisinfectpicpath() {
            return disinfectpicpath;
        }

        public void setDisinfectpicpath(String disinfectpicpath) {
            this.disinfectpicpath = disinfectpicpath;
        }

        /**
         * Null becomes an empty string, so callers can display or concatenate the value without a
         * null check; an empty value that was set explicitly looks the same as one never set.
         */
        public String getContainerno() {
            return containerno == null ? "" : containerno;
        }

        public void setContainerno(String containerno) {
            this.containerno = containerno;
        }

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        /**
         * 进货来源
         */
        public String getInflowname() {
            // Same null-to-empty rule as the container number, so display code never gets null
            // here.
            return inflowname == null ? "" : inflowname;
        }

        public void setInflowname(String inflowname) {
            this.inflowname = inflowname;
        }

        /**
         * Inflowtypename and recordno below use the same null-to-empty mapping; the other string
         * getters can still return null.
         */
        public String getInflowtypename() {
            return inflowtypename == null ? "" : inflowtypename;
        }

        public void setInflowtypename(String inflowtypename) {
            this.inflowtypename = inflowtypename;
        }

        public String getRecordno() {
            return recordno == null ? "" : recordno;
        }

        public void setRecordno(String recordno) {
            this.recordno = recordno;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public float getBjweight() {
            return bjweight;
        }

        public void setBjweight(float bjweight) {
            this.bjweight = bjweight;
        }

        public String getColdstorage() {
            return coldstorage;
        }

        public void setColdstorage(String coldstorage) {
            this.coldstorage = coldstorage;
        }

        public String getColdstorageenterprise() {
            return coldstorageenterprise;
        }

        public void setColdstorageenterprise(String coldstorageenterprise) {
            this.coldstorageenterprise = coldstorageenterprise;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigner() {
            return consigner;
        }

        public void setConsigner(String consigner) {
            this.consigner = consigner;
        }

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin) {
            this.countryoforigin = countryoforigin;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getInflow() {
            return inflow;
        }

        public void setInflow(String inflow) {
            this.inflow = inflow;
        }

        /**
         * Returns only the first ten characters when the stored value is longer: a 19-character
         * value yields its characters 0 to 9, while null or a value of 10 or fewer characters
         * comes back unchanged.
         */
        public String getInflowdate() {
            return inflowdate != null && inflowdate.length() > 10 ? inflowdate.substring(0, 10) : inflowdate;
        }

        /**
         * Stores the full string, because truncation happens on every read and not here; passing
         * the getter's result back into this setter drops anything past ten characters for good.
         */
        public void setInflowdate(String inflowdate) {
            this.inflowdate = inflowdate;
        }

        public String getInflowtype() {
            return inflowtype;
        }

        public void setInflowtype(String inflowtype) {
            this.inflowtype = inflowtype;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPortentry() {
            return portentry;
        }

        public void setPortentry(String portentry) {
            this.portentry = portentry;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSourcecoldstorage() {
            return sourcecoldstorage;
        }

        public void setSourcecoldstorage(String sourcecoldstorage) {
            this.sourcecoldstorage = sourcecoldstorage;
        }

        public String getSourcecoldstorageenterprise() {
            return sourcecoldstorageenterprise;
        }

        public void setSourcecoldstorageenterprise(String sourcecoldstorageenterprise) {
            this.sourcecoldstorageenterprise = sourcecoldstorageenterprise;
        }

        public String getSourceenterprise() {
            return sourceenterprise;
        }

        public void setSourceenterprise(String sourceenterprise) {
            this.sourceenterprise = sourceenterprise;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Returned with no rounding, so any formatting for display falls to the caller.
         */
        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }
}
