/*
 * Holds one lookup result made of a boolean and two nested records, EnterBean and LiceBean, which
 * are plain getter/setter holders. EnterBean carries many text fields, and LiceBean repeats four
 * of them (addr, entname, fzr, regno) under the same names. Nothing links the outer flag to
 * whether the nested records are filled, and nothing copies values between the two records, so
 * each holds only what was stored into it.
 */
package cn.mellavan.ningxia.bean;

public class QueryRegnoBean {

    /**
     * Primitive, so it reads false when never set; the getter is isMsg, giving a property named
     * msg.
     */
    private boolean msg;
    /**
     * Null until setEnter runs, so callers reading getEnter must allow for a missing record.
     */
    private EnterBean enter;
    /**
     * Like enter, null until setLice runs.
     */
    private LiceBean lice;

    public boolean isMsg() {
        return msg;
    }

    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    public EnterBean getEnter() {
        return enter;
    }

    public void setEnter(EnterBean enter) {
        this.enter = enter;
    }

    public LiceBean getLice() {
        return lice;
    }

    public void setLice(LiceBean lice) {
        this.lice = lice;
    }

    /**
     * Every field is a String, id included, so numeric-looking values are kept as text with no
     * parsing or range checks.
     */
    public static class EnterBean {

        private String addr;
        private String approvaldate;
        private String businessterm;
        private String entname;
        private String enttype;
        private String enttypecode;
        private String establishdate;
        private String fzr;
        /**
         * A String here, while the id fields of the nested beans in the other files of this
         * package are int or long.
         */
        private String id;
        private String idSecKey;
        private String licenseinfo;
        private String opscope;
        private String registeredcapital;
        /**
         * Stored apart from regno below, so setting one leaves the other unchanged.
         */
        private String registerno;
        private String registrationauthority;
        private String regno;
        private String status;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getApprovaldate() {
            return approvaldate;
        }

        public void setApprovaldate(String approvaldate) {
            this.approvaldate = approvaldate;
        }

        public String getBusinessterm() {
            return businessterm;
        }

        public void setBusinessterm(String businessterm) {
            this.businessterm = businessterm;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getEnttypecode() {
            return enttypecode;
        }

        public void setEnttypecode(String enttypecode) {
            this.enttypecode = enttypecode;
        }

        public String getEstablishdate() {
            return establishdate;
        }

        public void setEstablishdate(String establishdate) {
            this.establishdate = establishdate;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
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

        public String getLicenseinfo() {
            return licenseinfo;
        }

        public void setLicenseinfo(String licenseinfo) {
            this.licenseinfo = licenseinfo;
        }

        public String getOpscope() {
            return opscope;
        }

        public void setOpscope(String opscope) {
            this.opscope = opscope;
        }

        public String getRegisteredcapital() {
            return registeredcapital;
        }

        public void setRegisteredcapital(String registeredcapital) {
            this.registeredcapital = registeredcapital;
        }

        public String getRegisterno() {
            return registerno;
        }

        public void setRegisterno(String registerno) {
            this.registerno = registerno;
        }

        public String getRegistrationauthority() {
            return registrationauthority;
        }

        public void setRegistrationauthority(String registrationauthority) {
            this.registrationauthority = registrationauthority;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Shares four field names with EnterBean but is a distinct type with no conversion between
     * them. Updating one record's regno does not change the other's.
     */
    public static class LiceBean {

        private String addr;
        private String entname;
        private String fzr;
        private String regno;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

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

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }
    }
}
