/*
 * Holds a count in total and a list of Reporting rows, where each row is a flat record of String
 * fields with one getter and one setter per field. No method computes anything. Each getter
 * returns exactly what its setter stored, and each field starts as null (or 0 for total) until it
 * is set. Nothing keeps total equal to rows.size(), so a caller that fills one has to fill the
 * other. Both classes implement Serializable, so writing an instance with Java serialization also
 * writes the List passed to setRows and every row in it.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The only state is the count and the row list, and neither setter reads or adjusts the other
 * value.
 */
public class ReportingEntity implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set and cannot be told apart from an explicit
     * count of zero. It is never derived from rows.
     */
    private int total;
    /**
     * Null until setRows is called. A null list and an empty list are different states here, and
     * no getter turns one into the other.
     */
    private List<Reporting> rows;

    /**
     * Returns the stored value as it is. After setTotal(25) with a list of 10 rows, this still
     * returns 25.
     */
    public int getTotal() {
        return this.total;
    }

    /**
     * Accepts any int, including negatives, and does not compare it with the row list.
     */
    public void setTotal(final int total) {
        this.total = total;
    }

    /**
     * Returns the same List reference that was stored, not a copy, so adding to the returned list
     * changes this object's rows.
     */
    public List<Reporting> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getRows.
     */
    public void setRows(List<Reporting> rows) {
        this.rows = rows;
    }

    /**
     * One row of the result: String fields declared in three separate blocks, with only the
     * default constructor and no validation. Because equals and hashCode are not declared here,
     * two rows with identical field values are still distinct keys in sets and maps.
     */
    public static class Reporting implements Serializable {

        /**
         * Kept as text and passed through unchanged, so leading zeros or non-numeric values
         * survive. Compare DataBean and MeProductBean, where id is an int.
         */
        private String id;
        private String userid;
        private String proenter;
        private String proenterid;
        private String typespf;
        private String mdsename;
        /**
         * Stored without parsing, so its format is whatever the setter received. Ordering rows by
         * it is a string comparison unless the caller parses it.
         */
        private String createtime;
        private String barcode;
        private String batchno;
        /**
         * space, storagespace and storageremainspace are independent strings. No code here derives
         * one from another, so changing one leaves the others as they were.
         */
        private String space;
        private String storageremainspace;
        private String countryoforigin;
        private String entryno;
        private String containerno;
        private String portentry;
        private String auditStaff;
        private String disinfectno;
        private String disinfectexpiry;
        private String disinfectpicpath;
        private String importno;
        private String importpicpath;
        private String marketperson;
        private String remarks;
        /**
         * Free text with no check against a set of allowed values; any string, including null, is
         * kept.
         */
        private String status;
        private String storagespace;
        private String refusalreason;
        /**
         * Independent of status: setting either one never clears or updates the other.
         */
        private String statusremarks;
        private String warehouseid;
        private String warehousecode;
        private String warehousename;
        /**
         * Handled like every other field here, and no code in this class reads or checks it.
         */
        private String idSecKey;

        /**
         * Returns null when never set. Unlike three getters in MeProductBean, no empty-string
         * default is substituted.
         */
        public String getStorageremainspace() {
            return storageremainspace;
        }

        public void setStorageremainspace(String storageremainspace) {
            this.storageremainspace = storageremainspace;
        }

        public String getStoragespace() {
            return storagespace;
        }

        public void setStoragespace(String storagespace) {
            this.storagespace = storagespace;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getProenterid() {
            return proenterid;
        }

        public void setProenterid(String proenterid) {
            this.proenterid = proenterid;
        }

        public String getRefusalreason() {
            return refusalreason;
        }

        public void setRefusalreason(String refusalreason) {
            this.refusalreason = refusalreason;
        }

        /**
         * Second block of fields. Where a field is declared in the class has no effect in Java, so
         * these behave exactly like the ones above.
         */
        private String vehiclenumbers;

        private String driveridnumber;//入境车辆司机证件号

        private String licensenumber;//入境车辆

        /**
         * Stored as text like realnumber, so comparing the two needs parsing by the caller. As
         * strings, "1200".compareTo("950") is negative because '1' sorts before '9'.
         */
        private String plannumber;//计划重量

        private String realnumber;//实际重量

        private String sourceenterprise;//食品来源

        private String supplier;//供货人名称

        private String suppliercontactnumber;//供货人联系电话

        private String warehouseperson;//入库人员

        /**
         * Also text, so a value such as "12.5" is kept as it is and never checked to be numeric.
         */
        private String grossweight;//毛重


        /**
         * From here on each setter comes before its getter, the reverse of the first block; this
         * order has no effect on behaviour.
         */
        public void setVehiclenumbers(String vehiclenumbers) {
            this.vehiclenumbers = vehiclenumbers;
        }

        public String getVehiclenumbers() {
            return vehiclenumbers;
        }

        public void setDriveridnumber(String driveridnumber) {
            this.driveridnumber = driveridnumber;
        }

        public String getDriveridnumber() {
            return driveridnumber;
        }

        public void setLicensenumber(String licensenumber) {
            this.licensenumber = licensenumber;
        }

        public String getLicensenumber() {
            return licensenumber;
        }

        public void setPlannumber(String plannumber) {
            this.plannumber = plannumber;
        }

        public String getPlannumber() {
            return plannumber;
        }

        public void setRealnumber(String realnumber) {
            this.realnumber = realnumber;
        }

        public String getRealnumber() {
            return realnumber;
        }

        public void setSourceenterprise(String sourceenterprise) {
            this.sourceenterprise = sourceenterprise;
        }

        public String getSourceenterprise() {
            return sourceenterprise;
        }

        /**
         * The accessors for statusremarks sit here, although the field is declared in the first
         * block. Each pair reads and writes only its own field.
         */
        public void setStatusremarks(String statusremarks) {
            this.statusremarks = statusremarks;
        }

        public String getStatusremarks() {
            return statusremarks;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSuppliercontactnumber(String suppliercontactnumber) {
            this.suppliercontactnumber = suppliercontactnumber;
        }

        public String getSuppliercontactnumber() {
            return suppliercontactnumber;
        }

        public void setWarehouseperson(String warehouseperson) {
            this.warehouseperson = warehouseperson;
        }

        public String getWarehouseperson() {
            return warehouseperson;
        }

        public void setGrossweight(String grossweight) {
            this.grossweight = grossweight;
        }

        public String getGrossweight() {
            return grossweight;
        }

        /**
         * The three warehouse fields are set separately, and nothing keeps id, code and name
         * consistent with each other.
         */
        public String getWarehouseid() {
            return warehouseid;
        }

        public void setWarehouseid(String warehouseid) {
            this.warehouseid = warehouseid;
        }

        public String getWarehousecode() {
            return warehousecode;
        }

        public void setWarehousecode(String warehousecode) {
            this.warehousecode = warehousecode;
        }

        public String getWarehousename() {
            return warehousename;
        }

        public void setWarehousename(String warehousename) {
            this.warehousename = warehousename;
        }

        /**
         * Third block of fields. Like the others, each starts as null and has no checks.
         */
        private String advanceno;
        private String addr;
        private String busexpiry;
        private String deliverytime;
        private String reachtime;
        private String contactnumber;
        private String drivername;
        private String carrcomphone;
        private String carriercompany;
        private String hsno;
        private String hsbgdate;
        /**
         * hspic and hspic2 are separate slots, and setting one never fills the other.
         */
        private String hspic;
        private String hspic2;
        private String hsdate;
        private String licno;
        private String licnopic;
        /**
         * Held as text, so a value like "007" keeps its leading zeros.
         */
        private String number;
        private String orderno;
        /**
         * phone, contactnumber and carrcomphone are three independent fields, and none of them
         * falls back to another when null.
         */
        private String phone;
        private String result;
        private String unit;
        private String fzr;
        private String entname;
        private String entrydate;
        private String heorg;

        /**
         * The accessors below do not follow the order in which the fields are declared. Each pair
         * touches only its own field.
         */
        public String getHeorg() {
            return heorg;
        }

        public void setHeorg(String heorg) {
            this.heorg = heorg;
        }

        public String getHsdate() {
            return hsdate;
        }

        public void setHsdate(String hsdate) {
            this.hsdate = hsdate;
        }

        public String getHspic() {
            return hspic;
        }

        public void setHspic(String hspic) {
            this.hspic = hspic;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getAuditStaff() {
            return auditStaff;
        }

        public void setAuditStaff(String auditStaff) {
            this.auditStaff = auditStaff;
        }

        public String getMarketperson() {
            return marketperson;
        }

        public void setMarketperson(String marketperson) {
            this.marketperson = marketperson;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAdvanceno() {
            return advanceno;
        }

        public void setAdvanceno(String advanceno) {
            this.advanceno = advanceno;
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

        public String getBusexpiry() {
            return busexpiry;
        }

        public void setBusexpiry(String busexpiry) {
            this.busexpiry = busexpiry;
        }

        public String getCarrcomphone() {
            return carrcomphone;
        }

        public void setCarrcomphone(String carrcomphone) {
            this.carrcomphone = carrcomphone;
        }

        public String getCarriercompany() {
            return carriercompany;
        }

        public void setCarriercompany(String carriercompany) {
            this.carriercompany = carriercompany;
        }

        public String getContactnumber() {
            return contactnumber;
        }

        public void setContactnumber(String contactnumber) {
            this.contactnumber = contactnumber;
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

        public String getDeliverytime() {
            return deliverytime;
        }

        public void setDeliverytime(String deliverytime) {
            this.deliverytime = deliverytime;
        }

        public String getDisinfectexpiry() {
            return disinfectexpiry;
        }

        public void setDisinfectexpiry(String disinfectexpiry) {
            this.disinfectexpiry = disinfectexpiry;
        }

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

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public String getEntryno() {
            return entryno;
        }

        public void setEntryno(String entryno) {
            this.entryno = entryno;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getHsbgdate() {
            return hsbgdate;
        }

        public void setHsbgdate(String hsbgdate) {
            this.hsbgdate = hsbgdate;
        }

        public String getHsno() {
            return hsno;
        }

        public void setHsno(String hsno) {
            this.hsno = hsno;
        }

        public String getHspic2() {
            return hspic2;
        }

        public void setHspic2(String hspic2) {
            this.hspic2 = hspic2;
        }

        /**
         * Returns the String set by setId, or null when unset, where the int ids in
         * SC_CPGLUpdateRecordEntity read 0.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImportno() {
            return importno;
        }

        public void setImportno(String importno) {
            this.importno = importno;
        }

        public String getImportpicpath() {
            return importpicpath;
        }

        public void setImportpicpath(String importpicpath) {
            this.importpicpath = importpicpath;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getLicnopic() {
            return licnopic;
        }

        public void setLicnopic(String licnopic) {
            this.licnopic = licnopic;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortentry() {
            return portentry;
        }

        public void setPortentry(String portentry) {
            this.portentry = portentry;
        }

        public String getReachtime() {
            return reachtime;
        }

        public void setReachtime(String reachtime) {
            this.reachtime = reachtime;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSpace() {
            return space;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        /**
         * Returns whatever text was stored. Any meaning given to particular status values lies
         * with the caller.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        /**
         * Like every getter in Reporting, returns null rather than an empty string when unset, so
         * callers that concatenate or display values need a null check.
         */
        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }
    }
}
