/*
 * Wraps one AcdBean record together with a terminalExistFlag and an errMessage. Both classes
 * implement Serializable, so the whole object can be written out with Java serialization. Every
 * member is a public field with a plain getter and setter, so nothing ties acd, the flag and
 * errMessage to one another. AcdBean holds twenty text fields. Its export time is split into year,
 * month, day, hour and minute strings, while its import time has only year, month and day.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;

public class ExportStoreEntity implements Serializable {
    /**
     * Null until assigned, so callers must check it before reading AcdBean fields or a
     * NullPointerException follows.
     */
    public AcdBean acd;
    /**
     * A primitive, so it reads false until set and can never be null. The is- getter name follows
     * the JavaBeans pattern for boolean properties.
     */
    public boolean terminalExistFlag;
    /**
     * Stays null unless assigned; no code here sets it based on acd or the flag.
     */
    public String errMessage;

    public AcdBean getAcd() {
        return acd;
    }

    public void setAcd(AcdBean acd) {
        this.acd = acd;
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
     * Static nested, so it can be created and serialized without an outer ExportStoreEntity. It
     * must itself implement Serializable because serializing the outer object also serializes this
     * field.
     */
    public static class AcdBean implements Serializable {

        /**
         * advanceno : string
         * barcode : string
         * batchno : string
         * countryoforigin : string
         * entname : string
         * exportStockDay : string
         * exportStockHour : string
         * exportStockMinute : string
         * exportStockMonth : string
         * exportStockYear : string
         * grossweight : string
         * hsno : string
         * importStockDay : string
         * importStockMonth : string
         * importStockYear : string
         * mdsename : string
         * orderno : string
         * totalcount : string
         * warehousecode : string
         * warehousename : string
         */

        public String advanceno;
        public String barcode;
        public String batchno;
        public String countryoforigin;
        public String entname;
        /**
         * Each time part is a separate string, so a caller must combine them. For example, hour
         * "9" and minute "5" read as 9:05 only after parsing and padding the minute to two digits.
         */
        public String exportStockDay;
        public String exportStockHour;
        public String exportStockMinute;
        public String exportStockMonth;
        public String exportStockYear;
        /**
         * Kept as text. Double.parseDouble("12.5") gives 12.5, but a null or non-numeric value
         * throws; totalcount needs the same parsing.
         */
        public String grossweight;
        public String hsno;
        /**
         * The import time has only day, month and year parts, with no hour or minute fields.
         */
        public String importStockDay;
        public String importStockMonth;
        public String importStockYear;
        public String mdsename;
        public String orderno;
        public String totalcount;
        public String warehousecode;
        public String warehousename;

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

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin) {
            this.countryoforigin = countryoforigin;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        /**
         * Every getter and setter below only reads or assigns its field, so direct field access
         * and accessor calls see the same value.
         */
        public String getExportStockDay() {
            return exportStockDay;
        }

        public void setExportStockDay(String exportStockDay) {
            this.exportStockDay = exportStockDay;
        }

        public String getExportStockHour() {
            return exportStockHour;
        }

        public void setExportStockHour(String exportStockHour) {
            this.exportStockHour = exportStockHour;
        }

        public String getExportStockMinute() {
            return exportStockMinute;
        }

        public void setExportStockMinute(String exportStockMinute) {
            this.exportStockMinute = exportStockMinute;
        }

        public String getExportStockMonth() {
            return exportStockMonth;
        }

        public void setExportStockMonth(String exportStockMonth) {
            this.exportStockMonth = exportStockMonth;
        }

        public String getExportStockYear() {
            return exportStockYear;
        }

        public void setExportStockYear(String exportStockYear) {
            this.exportStockYear = exportStockYear;
        }

        public String getGrossweight() {
            return grossweight;
        }

        public void setGrossweight(String grossweight) {
            this.grossweight = grossweight;
        }

        public String getHsno() {
            return hsno;
        }

        public void setHsno(String hsno) {
            this.hsno = hsno;
        }

        public String getImportStockDay() {
            return importStockDay;
        }

        public void setImportStockDay(String importStockDay) {
            this.importStockDay = importStockDay;
        }

        public String getImportStockMonth() {
            return importStockMonth;
        }

        public void setImportStockMonth(String importStockMonth) {
            this.importStockMonth = importStockMonth;
        }

        public String getImportStockYear() {
            return importStockYear;
        }

        public void setImportStockYear(String importStockYear) {
            this.importStockYear = importStockYear;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        /**
         * warehousecode and warehousename are independent; setting one leaves the other unchanged.
         */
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
    }
}
