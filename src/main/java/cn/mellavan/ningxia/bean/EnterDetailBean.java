/*
 * Plain data holders that carry the answer of a business lookup: a success flag with an error
 * message, and a ListObjectBean that groups the business's base records and licence records. Every
 * part is a separate object, and any of them may be unset. Readers must therefore check the
 * wrapper, listObject and each part before reading a field.
 */
package cn.mellavan.ningxia.bean;

/**
 * Response wrapper for one business found by its registration number: its base information and
 * its licences.
 */
public class EnterDetailBean {

    private String errMessage;
    /**
     * This flag stays false and the message null until they are set, so an unset answer reads as a
     * failure.
     */
    private boolean terminalExistFlag;
    /**
     * This is null until it is set, so it must be checked before enter, lic or the other parts are
     * read.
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
     * enter and lice hold the registered business, manufacturer the business as a producer,
     * lic its food licence and bus its business licence.
     */
    public static class ListObjectBean {

        /**
         * enter, lice and manufacturer share the SsEnterBaseInfo type, so each offers the same
         * name, address, regno, phone and scope fields.
         */
        private SsEnterBaseInfo enter;
        private SsEnterBaseInfo lice;
        /**
         * lic and bus share the CeEnterlicinfo type, so a food licence and a business licence are
         * read the same way.
         */
        private CeEnterlicinfo lic;
        private CeEnterlicinfo bus;
        private SsEnterBaseInfo manufacturer;

        public SsEnterBaseInfo getEnter() {
            return enter;
        }

        public void setEnter(SsEnterBaseInfo enter) {
            this.enter = enter;
        }

        public SsEnterBaseInfo getLice() {
            return lice;
        }

        public void setLice(SsEnterBaseInfo lice) {
            this.lice = lice;
        }

        public CeEnterlicinfo getLic() {
            return lic;
        }

        public void setLic(CeEnterlicinfo lic) {
            this.lic = lic;
        }

        public CeEnterlicinfo getBus() {
            return bus;
        }

        public void setBus(CeEnterlicinfo bus) {
            this.bus = bus;
        }

        public SsEnterBaseInfo getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(SsEnterBaseInfo manufacturer) {
            this.manufacturer = manufacturer;
        }

    }

    /**
     * Base information of a business.
     */
    public static class SsEnterBaseInfo {

        /**
         * Every value is held as text, including the phone number and regno, so leading zeros and
         * letters are kept as received.
         */
        private String entname;
        private String fzr;
        private String addr;
        private String regno;
        private String phone;
        private String opscope;

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOpscope() {
            return opscope;
        }

        public void setOpscope(String opscope) {
            this.opscope = opscope;
        }

    }

    /**
     * One licence: its type, number, expiry date and the picture paths, comma separated.
     */
    public static class CeEnterlicinfo {

        private String lictype;
        private String licno;
        /**
         * The expiry is held as text, and no date format is enforced here.
         */
        private String licexpiry;
        /**
         * Paths come joined in one string, so "a.jpg,b.jpg" must be split on the comma to give two
         * pictures.
         */
        private String picpath;

        public String getLictype() {
            return lictype;
        }

        public void setLictype(String lictype) {
            this.lictype = lictype;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

    }

}
