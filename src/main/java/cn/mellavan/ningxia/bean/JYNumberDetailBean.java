/*
 * Models a single-record response: a success flag and one DataBean rather than a list. Each field
 * is public and also reachable through a getter and setter that only store and return it, so
 * reading the field directly and calling the getter give the same value. The nested DataBean
 * repeats, field for field, the record type inside JYNumberBean, but Java treats the two as
 * unrelated classes; moving data between a list item and this detail record means copying every
 * property, and a field added to one must be mirrored in the other.
 */
package cn.mellavan.ningxia.bean;

public class JYNumberDetailBean {
    /**
     * One record, null until assigned; setData stores the reference it is given, so the caller and
     * this object share the same DataBean afterwards.
     */
    public DataBean data;
    /**
     * Starts as false because it is a primitive boolean; a true value says nothing about whether
     * data is non-null.
     */
    public boolean success;

    /**
     * Returns null when setData was never called, so callers should check before reading fields of
     * the record.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored flag unchanged; it does not inspect data.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested record type; it can be built on its own, and it is a different class from
     * JYNumberBean.DataBean despite the identical fields.
     */
    public static class DataBean {
        public String barcode;
        public String batchno;
        /**
         * Weight values such as bjweight and weight are kept as strings with no unit or numeric
         * check, so parsing them is left to whoever reads them.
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
         * Timestamps and dates in this record (createtime, entrydate, inflowdate, regdate) are
         * plain strings, not parsed date types.
         */
        public String createtime;
        public String customname;
        public String disinfectpicpath;
        public String enterprise;
        public String entrydate;
        public String enttype;
        /**
         * The id and its companion idSecKey are both strings set independently; nothing here keeps
         * them consistent.
         */
        public String id;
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
         * Placed before the recordno field; the order of declarations inside a class does not
         * affect which field these methods use.
         */
        public String getRecordno() {
            return recordno;
        }

        public void setRecordno(String recordno) {
            this.recordno = recordno;
        }

        /**
         * Null until assigned, like every other string field of the record.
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
         * Same effect as the implicit default constructor; being declared, it ensures a DataBean
         * can always be created with no arguments and then filled through setters or fields.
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

        /**
         * Accepts any string, including null or empty, without conversion.
         */
        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
