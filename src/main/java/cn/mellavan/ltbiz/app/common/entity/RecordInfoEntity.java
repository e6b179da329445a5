/*
 * Groups a boolean msg with two nested beans, EnterBean and LiceBean, whose fields are all
 * Strings. Every field is public and also has a getter/setter pair, so code may write a field
 * directly and skip the setter, and reading either way gives the same value. No accessor
 * transforms its value: an unset String reads null and an unset msg reads false. LiceBean repeats
 * four field names from EnterBean, but the two beans store them separately, so nothing keeps them
 * in step.
 */
package cn.mellavan.ltbiz.app.common.entity;

/*
 * 后台查询bean
 */

public class RecordInfoEntity {

    /**
     * Primitive boolean exposed as isMsg, the getter form the JavaBean convention uses for a
     * boolean, so the property name is msg.
     */
    public boolean msg;
    /**
     * enter and lice may each be null on their own, so each needs a null check before its fields
     * are read.
     */
    public EnterBean enter;
    public LiceBean lice;

    public boolean isMsg() {
        return msg;
    }

    public void setMsg(boolean msg) {
        this.msg = msg;
    }

    public EnterBean getEnter() {
        return enter;
    }

    /**
     * Keeps the given reference, so later writes to that EnterBean's public fields show through
     * getEnter.
     */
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
     * Static nested, so an instance can exist without a RecordInfoEntity, and one instance can be
     * set on more than one record.
     */
    public static class EnterBean {

        /**
         * All thirty fields are Strings, including the date-named fields and registeredcapital.
         * Nothing is parsed or format-checked on set; each value comes back in whatever text form
         * was stored.
         */
        public String fzjg;
        public String id;
        public String zs;
        /**
         * entname and qymc are separate fields, and setting one leaves the other unchanged.
         */
        public String entname;
        /**
         * registerno and regno further down are separate fields, and setting one leaves the other
         * unchanged.
         */
        public String registerno;
        public String fzr;
        public String enttypecode;
        public String rcjdglry;
        public String enttype;
        public String addr;
        public String businessterm;
        public String approvaldate;
        public String zzjgdm;
        public String registrationauthority;
        public String rcjdgljg;
        public String opscope;
        public String registeredcapital;
        public String yxrq;
        public String spscmxlisti;
        public String establishdate;
        public String status;
        /**
         * Kept as given; nothing in this bean relates it to id.
         */
        public String idSecKey;
        public String cpmc;
        public String fzrq;
        /**
         * itemName and permitNumber are the only camel-case names here, so their property names
         * keep that exact spelling while the others are all lower case.
         */
        public String itemName;
        public String licenseinfo;
        public String permitNumber;
        public String qymc;
        public String regno;
        public String scdz;

        public String getFzjg() {
            return fzjg;
        }

        public void setFzjg(String fzjg) {
            this.fzjg = fzjg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZs() {
            return zs;
        }

        public void setZs(String zs) {
            this.zs = zs;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getRegisterno() {
            return registerno;
        }

        public void setRegisterno(String registerno) {
            this.registerno = registerno;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getEnttypecode() {
            return enttypecode;
        }

        public void setEnttypecode(String enttypecode) {
            this.enttypecode = enttypecode;
        }

        public String getRcjdglry() {
            return rcjdglry;
        }

        public void setRcjdglry(String rcjdglry) {
            this.rcjdglry = rcjdglry;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getBusinessterm() {
            return businessterm;
        }

        public void setBusinessterm(String businessterm) {
            this.businessterm = businessterm;
        }

        public String getApprovaldate() {
            return approvaldate;
        }

        public void setApprovaldate(String approvaldate) {
            this.approvaldate = approvaldate;
        }

        public String getZzjgdm() {
            return zzjgdm;
        }

        public void setZzjgdm(String zzjgdm) {
            this.zzjgdm = zzjgdm;
        }

        public String getRegistrationauthority() {
            return registrationauthority;
        }

        public void setRegistrationauthority(String registrationauthority) {
            this.registrationauthority = registrationauthority;
        }

        public String getRcjdgljg() {
            return rcjdgljg;
        }

        public void setRcjdgljg(String rcjdgljg) {
            this.rcjdgljg = rcjdgljg;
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

        public String getYxrq() {
            return yxrq;
        }

        public void setYxrq(String yxrq) {
            this.yxrq = yxrq;
        }

        public String getSpscmxlisti() {
            return spscmxlisti;
        }

        public void setSpscmxlisti(String spscmxlisti) {
            this.spscmxlisti = spscmxlisti;
        }

        public String getEstablishdate() {
            return establishdate;
        }

        public void setEstablishdate(String establishdate) {
            this.establishdate = establishdate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getCpmc() {
            return cpmc;
        }

        public void setCpmc(String cpmc) {
            this.cpmc = cpmc;
        }

        public String getFzrq() {
            return fzrq;
        }

        public void setFzrq(String fzrq) {
            this.fzrq = fzrq;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getLicenseinfo() {
            return licenseinfo;
        }

        public void setLicenseinfo(String licenseinfo) {
            this.licenseinfo = licenseinfo;
        }

        public String getPermitNumber() {
            return permitNumber;
        }

        public void setPermitNumber(String permitNumber) {
            this.permitNumber = permitNumber;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getScdz() {
            return scdz;
        }

        public void setScdz(String scdz) {
            this.scdz = scdz;
        }
    }

    /**
     * Holds only addr, entname, fzr and regno, the same names as fields in EnterBean. A
     * RecordInfoEntity may carry different values in each bean, since neither copies from the
     * other.
     */
    public static class LiceBean {
        public String addr;
        public String entname;
        public String fzr;
        public String regno;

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
