/*
 * Maps the response that carries the certificates of an import report: an error message, a flag
 * and a nested listObject whose data holds one record. All members are plain fields with getters
 * and setters, and nothing here defaults or checks a value.
 */
package cn.mellavan.ltbiz.app.ui.info;

/**
 * Response wrapper for the certificates filed with an import report (inspection, customs,
 * nucleic-acid test and disinfection records).
 */
public class ReportInfoEntity {

    /**
     * Carries the server's error text as given; it is not cleared or set by anything here.
     */
    private String errMessage;
    /**
     * A boolean field, so it defaults to false when the answer leaves it out.
     */
    private boolean terminalExistFlag;
    /**
     * It can be null, and so can its data, so readers must check both before reading a certificate
     * field.
     */
    private ListObjectBean listObject;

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

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    /**
     * A single wrapper level: listObject holds exactly one data record, not a list.
     */
    public static class ListObjectBean {

        /**
         * One record for the whole report, holding every certificate's fields side by side.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Numbers, dates and picture paths of the filed certificates.
         */
        public static class DataBean {

            /**
             * The fields come in triples of number, date and picture path, one triple per
             * certificate: importno, entrydate and importpicpath form the first.
             */
            private String importno;
            private String entrydate;
            private String importpicpath;
            /**
             * licno, busexpiry and licnopic form the second triple.
             */
            private String licno;
            private String busexpiry;
            private String licnopic;
            /**
             * hsno, hsbgdate and hspic2 form the third triple.
             */
            private String hsno;
            private String hsbgdate;
            private String hspic2;
            /**
             * disinfectno, disinfectexpiry and disinfectpicpath form the fourth; like every field
             * here, dates and paths are kept as unparsed strings.
             */
            private String disinfectno;
            private String disinfectexpiry;
            private String disinfectpicpath;

            public String getImportno() {
                return importno;
            }

            public void setImportno(String importno) {
                this.importno = importno;
            }

            public String getEntrydate() {
                return entrydate;
            }

            public void setEntrydate(String entrydate) {
                this.entrydate = entrydate;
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

            public String getBusexpiry() {
                return busexpiry;
            }

            public void setBusexpiry(String busexpiry) {
                this.busexpiry = busexpiry;
            }

            public String getLicnopic() {
                return licnopic;
            }

            public void setLicnopic(String licnopic) {
                this.licnopic = licnopic;
            }

            public String getHsno() {
                return hsno;
            }

            public void setHsno(String hsno) {
                this.hsno = hsno;
            }

            public String getHsbgdate() {
                return hsbgdate;
            }

            public void setHsbgdate(String hsbgdate) {
                this.hsbgdate = hsbgdate;
            }

            public String getHspic2() {
                return hspic2;
            }

            public void setHspic2(String hspic2) {
                this.hspic2 = hspic2;
            }

            public String getDisinfectno() {
                return disinfectno;
            }

            public void setDisinfectno(String disinfectno) {
                this.disinfectno = disinfectno;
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

        }

    }

}
