/*
 * Carries one ImportstockinfoBean record together with an errMessage text, an int status and a
 * terminalExistFlag. Each value sits in a public field with a getter and setter that only read or
 * assign it. The bean holds forty-two text fields, covering identifiers, batch data, driver,
 * vehicle, supplier and picture-path values, again with no validation or conversion. Neither class
 * implements Serializable, unlike ExportStoreEntity.
 */
package cn.mellavan.scbiz.app.common.entity;

public class ImportRecordEntity {
    /**
     * Null until assigned, so reading its fields without a null check throws NullPointerException.
     */
    public ImportstockinfoBean importstockinfo;
    public String errMessage;
    /**
     * A primitive int, so it reads 0 until set. The code here gives no meaning to particular
     * values.
     */
    public int status;

    /**
     * False until set. The is- getter below follows the JavaBeans naming pattern for boolean
     * properties.
     */
    public boolean terminalExistFlag;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public ImportstockinfoBean getImportstockinfo() {
        return importstockinfo;
    }

    public void setImportstockinfo(ImportstockinfoBean importstockinfo) {
        this.importstockinfo = importstockinfo;
    }

    /**
     * Returns null when no message was assigned.
     */
    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Returns 0 for an instance whose status was never set, which a caller cannot tell apart from
     * an explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Static nested, so it can be built and filled on its own, then handed to setImportstockinfo.
     */
    public static class ImportstockinfoBean {

        /**
         * advanceno : string
         * barcode : string
         * batchno : string
         * contactnumber : string
         * createtime : string
         * deadweight : string
         * disinfectexpiry : string
         * disinfectpicpath : string
         * driveridnumber : string
         * drivername : string
         * grossweight : string
         * heorg : string
         * hsbgdate : string
         * hsdate : string
         * hsno : string
         * hspic : string
         * hspic2 : string
         * id : string
         * idSecKey : string
         * licensenumber : string
         * marketperson : string
         * mdsename : string
         * number : string
         * orderno : string
         * packagetype : string
         * proenter : string
         * proenterid : string
         * remarks : string
         * sourceenterprise : string
         * sourceenterpriseaddr : string
         * statusremarks : string
         * supplier : string
         * suppliercontactnumber : string
         * suppliernumber : string
         * tonnage : string
         * typespf : string
         * userid : string
         * vehicletype : string
         * warehousecode : string
         * warehouseid : string
         */

        public String advanceno;
        public String barcode;
        public String batchno;
        public String contactnumber;
        /**
         * createtime, hsdate, hsbgdate and disinfectexpiry are plain strings, with no date type or
         * format check.
         */
        public String createtime;
        /**
         * deadweight, grossweight and tonnage are text. A caller comparing them must parse first:
         * Double.parseDouble("3.5") returns 3.5, while a null or non-numeric value throws.
         */
        public String deadweight;
        public String disinfectexpiry;
        /**
         * Picture references such as this one, hspic and hspic2 are stored as text only; nothing
         * here loads or checks what they name.
         */
        public String disinfectpicpath;
        public String driveridnumber;
        public String drivername;
        public String grossweight;
        public String heorg;
        public String hsbgdate;
        public String hsdate;
        public String hsno;
        public String hspic;
        public String hspic2;
        /**
         * id and idSecKey are separate strings, so setting one never changes the other.
         */
        public String id;
        public String idSecKey;
        public String licensenumber;
        public String marketperson;
        public String mdsename;
        /**
         * number, plannumber and realnumber are three separate text values, and nothing keeps them
         * equal or compares them.
         */
        public String number;
        public String orderno;
        public String packagetype;
        /**
         * plannumber, like realnumber below, is an ordinary field with a getter and setter, even
         * though the field list in the comment above does not name it.
         */
        public String plannumber;
        public String proenter;
        public String proenterid;
        public String realnumber;
        public String remarks;
        public String sourceenterprise;
        public String sourceenterpriseaddr;
        public String statusremarks;
        public String supplier;
        public String suppliercontactnumber;
        public String suppliernumber;
        public String tonnage;
        public String typespf;
        public String userid;
        public String vehicletype;
        public String warehousecode;
        public String warehouseid;

        /**
         * Every getter below returns the field as stored, including null. Every setter overwrites
         * the field without checks, the same as writing the public field directly.
         */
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

        public String getContactnumber() {
            return contactnumber;
        }

        public void setContactnumber(String contactnumber) {
            this.contactnumber = contactnumber;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDeadweight() {
            return deadweight;
        }

        public void setDeadweight(String deadweight) {
            this.deadweight = deadweight;
        }

        public String getDisinfectexpiry() {
            return disinfectexpiry;
        }

        public void setDisinfectexpiry(String disinfectexpiry) {
            this.disinfectexpiry = disinfectexpiry;
        }

        public String getDisinfectpicpath() {
            return disinfectpicpath;
        }

        public void setDisinfectpicpath(String disinfectpicpath) {
            this.disinfectpicpath = disinfectpicpath;
        }

        public String getDriveridnumber() {
            return driveridnumber;
        }

        public void setDriveridnumber(String driveridnumber) {
            this.driveridnumber = driveridnumber;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getGrossweight() {
            return grossweight;
        }

        public void setGrossweight(String grossweight) {
            this.grossweight = grossweight;
        }

        public String getHeorg() {
            return heorg;
        }

        public void setHeorg(String heorg) {
            this.heorg = heorg;
        }

        public String getHsbgdate() {
            return hsbgdate;
        }

        public void setHsbgdate(String hsbgdate) {
            this.hsbgdate = hsbgdate;
        }

        public String getHsdate() {
            return hsdate;
        }

        public void setHsdate(String hsdate) {
            this.hsdate = hsdate;
        }

        public String getHsno() {
            return hsno;
        }

        public void setHsno(String hsno) {
            this.hsno = hsno;
        }

        public String getHspic() {
            return hspic;
        }

        public void setHspic(String hspic) {
            this.hspic = hspic;
        }

        public String getHspic2() {
            return hspic2;
        }

        public void setHspic2(String hspic2) {
            this.hspic2 = hspic2;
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

        public String getLicensenumber() {
            return licensenumber;
        }

        public void setLicensenumber(String licensenumber) {
            this.licensenumber = licensenumber;
        }

        public String getMarketperson() {
            return marketperson;
        }

        public void setMarketperson(String marketperson) {
            this.marketperson = marketperson;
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

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        /**
         * Reads the same field that a direct write to plannumber sets; no other field feeds into
         * it.
         */
        public String getPlannumber() {
            return plannumber;
        }

        public void setPlannumber(String plannumber) {
            this.plannumber = plannumber;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getProenterid() {
            return proenterid;
        }

        public void setProenterid(String proenterid) {
            this.proenterid = proenterid;
        }

        /**
         * Returns realnumber as stored, with no link to plannumber or number.
         */
        public String getRealnumber() {
            return realnumber;
        }

        public void setRealnumber(String realnumber) {
            this.realnumber = realnumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSourceenterprise() {
            return sourceenterprise;
        }

        public void setSourceenterprise(String sourceenterprise) {
            this.sourceenterprise = sourceenterprise;
        }

        public String getSourceenterpriseaddr() {
            return sourceenterpriseaddr;
        }

        public void setSourceenterpriseaddr(String sourceenterpriseaddr) {
            this.sourceenterpriseaddr = sourceenterpriseaddr;
        }

        public String getStatusremarks() {
            return statusremarks;
        }

        public void setStatusremarks(String statusremarks) {
            this.statusremarks = statusremarks;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getSuppliercontactnumber() {
            return suppliercontactnumber;
        }

        public void setSuppliercontactnumber(String suppliercontactnumber) {
            this.suppliercontactnumber = suppliercontactnumber;
        }

        public String getSuppliernumber() {
            return suppliernumber;
        }

        public void setSuppliernumber(String suppliernumber) {
            this.suppliernumber = suppliernumber;
        }

        /**
         * Returns the text unchanged; any unit or numeric form is left to the caller.
         */
        public String getTonnage() {
            return tonnage;
        }

        public void setTonnage(String tonnage) {
            this.tonnage = tonnage;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public void setVehicletype(String vehicletype) {
            this.vehicletype = vehicletype;
        }

        public String getWarehousecode() {
            return warehousecode;
        }

        public void setWarehousecode(String warehousecode) {
            this.warehousecode = warehousecode;
        }

        public String getWarehouseid() {
            return warehouseid;
        }

        /**
         * warehouseid and warehousecode are independent; setting one leaves the other unchanged.
         */
        public void setWarehouseid(String warehouseid) {
            this.warehouseid = warehouseid;
        }
    }

}
