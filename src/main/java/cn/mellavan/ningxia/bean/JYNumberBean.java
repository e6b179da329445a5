/*
 * Models a list response: a success flag plus a list of DataBean records, each a flat set of
 * string properties. Every field is public and also has a getter and setter, and both routes reach
 * the same storage; the setters add no logic, so writing a field directly skips nothing.
 * DataBean's fields match JYNumberDetailBean.DataBean name for name, yet the two are separate
 * types, so a record of one cannot be assigned to the other without copying each field, and a
 * property added to one needs the same change in the other.
 */
package cn.mellavan.ningxia.bean;

import java.util.List;

public class JYNumberBean {
    /**
     * Null until set. setData keeps the caller's list reference rather than a copy, so later
     * changes to that list, or to the one returned by getData, are seen through this object.
     */
    public List<DataBean> data;
    /**
     * Primitive boolean that starts false, so a response that never set it reads as unsuccessful.
     */
    public boolean success;

    /**
     * Returns the stored reference itself, which is null if nothing was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Reports the flag only; nothing here checks it against whether data is null or empty, so
     * callers must test both.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested type, creatable without an outer JYNumberBean; one element of the data list.
     */
    public static class DataBean {
        public String barcode;
        public String batchno;
        /**
         * Weights, including bjweight and weight, are text; no number, unit or range is checked,
         * so any arithmetic needs the caller to parse them first.
         */
        public String bjweight;
        public String coldstorage;
        public String coldstorageenterprise;
        public String coldstoreid;
        public String consignee;
        public String consigner;
        public String containerno;
        public String countryoforigin;
        /**
         * Date and time values such as createtime, entrydate, inflowdate and regdate are stored as
         * unparsed strings.
         */
        public String createtime;
        public String customname;
        public String disinfectpicpath;
        public String enterprise;
        public String entrydate;
        public String enttype;
        /**
         * String id, unlike the int id in LengkuBean.ListObjectBean.
         */
        public String id;
        /**
         * Separate string property beside id; the class neither derives it from id nor checks the
         * two against each other.
         */
        public String idSecKey;
        public String inflow;
        public String inflowdate;
        public String inflowtype;
        public String orderno;
        public String packagetype;
        public String portentry;
        public String productname;
        public String producttype;

        /**
         * These accessors sit above the recordno declaration; Java resolves instance fields
         * anywhere in the class body, so the order has no effect on behaviour.
         */
        public String getRecordno() {
            return recordno;
        }

        public void setRecordno(String recordno) {
            this.recordno = recordno;
        }

        /**
         * Declared after its accessors but otherwise like the other public string fields: null
         * until assigned.
         */
        public String recordno;
        public String regdate;
        public String sourcecoldstorage;
        public String sourcecoldstorageenterprise;
        public String sourceenterprise;
        public String specification;
        public String userid;
        public String username;
        public String weight;

        /**
         * Explicit no-argument constructor with the same effect as the implicit default; because
         * it is declared, no-argument creation stays available even if another constructor is
         * added later.
         */
        public DataBean() {
            super();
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

        public String getBjweight() {
            return bjweight;
        }

        public void setBjweight(String bjweight) {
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

        public String getColdstoreid() {
            return coldstoreid;
        }

        public void setColdstoreid(String coldstoreid) {
            this.coldstoreid = coldstoreid;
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

        public String getContainerno() {
            return containerno;
        }

        public void setContainerno(String containerno) {
            this.containerno = containerno;
        }

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin) {
            this.countryoforigin = countryoforigin;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getDisinfectpicpath() {
            return disinfectpicpath;
        }

        public void setDisinfectpicpath(String disinfectpicpath) {
            this.disinfectpicpath = disinfectpicpath;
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

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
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

        public String getInflowdate() {
            return inflowdate;
        }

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

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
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

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
