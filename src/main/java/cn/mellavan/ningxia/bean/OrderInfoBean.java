/*
 * Plain data holders for a shipment lookup: a success flag, an error message and the found
 * shipment in entity. The shipment fields are read to fill in the inflow form. Because entity
 * stays null until it is set, it must be checked before any of its fields are read.
 */
package cn.mellavan.ningxia.bean;

/**
 * The shipment of one inspection certificate number (GetOrderIndo), used to prefill the inflow
 * form.
 */
public class OrderInfoBean {

    /**
     * This flag is false until it is set, so an unset answer reads as no shipment found.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * This is null when nothing was set, so it must be checked before a prefill.
     */
    private EntityBean entity;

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

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * The shipment: consignee, consigner, packing, origin, weight, entry port, date and batch.
     */
    public static class EntityBean {

        private String consignee;
        private String consigner;
        private String packagetype;
        private String countryoforigin;
        /**
         * The weight is held as text, so a caller that needs a number must parse it and handle
         * text that is not numeric.
         */
        private String bjweight;
        private String portentry;
        /**
         * The entry date is held as text, and no date format is checked here.
         */
        private String entrydate;
        /**
         * The batch number is kept exactly as received, with no trimming or validation.
         */
        private String batchno;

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

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin) {
            this.countryoforigin = countryoforigin;
        }

        public String getBjweight() {
            return bjweight;
        }

        public void setBjweight(String bjweight) {
            this.bjweight = bjweight;
        }

        public String getPortentry() {
            return portentry;
        }

        public void setPortentry(String portentry) {
            this.portentry = portentry;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }
    }
}
