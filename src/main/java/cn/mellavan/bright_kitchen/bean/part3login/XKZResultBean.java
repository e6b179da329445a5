/*
 * Holds one response as two Serializable parts, a header and a content body, each a plain set of
 * String fields with getters and setters. Nothing here checks, converts or links the values, so
 * every field stays null until its setter runs. The outer bean and both nested beans implement
 * Serializable, so the whole tree can be written to a stream as one object.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field here changes it, and copies serialized before the change no longer read back.
 */
public class XKZResultBean implements Serializable {

    /**
     * Either part stays null until its setter runs, so callers must check for null before reading
     * header or content fields.
     */
    private MessageHeaderBean message_header;
    private MessageContentBean message_content;

    public MessageHeaderBean getMessage_header() {
        return message_header;
    }

    public void setMessage_header(MessageHeaderBean message_header) {
        this.message_header = message_header;
    }

    public MessageContentBean getMessage_content() {
        return message_content;
    }

    public void setMessage_content(MessageContentBean message_content) {
        this.message_content = message_content;
    }


    /**
     * Being static, it holds no reference to an outer instance and can be created and serialized
     * on its own. It must stay Serializable, or writing an XKZResultBean with a non-null header
     * throws NotSerializableException.
     */
    public static class MessageHeaderBean implements Serializable{

        private String businesstype;
        /**
         * Error code and text are kept as received strings; no method here compares them or
         * decides success.
         */
        private String errorCode;
        private String syscode;
        private String version;
        private String sign;
        private String errorInfo;


        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }

        public String getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(String businesstype) {
            this.businesstype = businesstype;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getSyscode() {
            return syscode;
        }

        public void setSyscode(String syscode) {
            this.syscode = syscode;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Follows the same rules as the header: static, Serializable, and every field a String that
     * starts as null.
     */
    public static class MessageContentBean implements Serializable{

        private String entity;
        private String entname;
        private String image;
        private String enttype_cn;
        private String name;
        private String oper;
        private String licenceentity;
        private String licencesn;

        public String getQrtype() {
            return qrtype;
        }

        public void setQrtype(String qrtype) {
            this.qrtype = qrtype;
        }

        /**
         * Declared below its accessors; Java lets methods use a field declared later in the class,
         * so this placement changes nothing.
         */
        private String qrtype;
        private String type;

        public String getUniscid() {
            return uniscid;
        }

        public void setUniscid(String uniscid) {
            this.uniscid = uniscid;
        }

        private String uniscid;//社会信用代码

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        private String legalName;

        /**
         * These values, like every field here, are plain strings, so nothing is parsed or checked
         * when they are set; any parsing is up to the reader.
         */
        private String tragerSn;
        private String opertype;
        private String opertime;
        private String operflag;
        private String qrid;

        public String getLicencesn() {
            return licencesn;
        }

        public void setLicencesn(String licencesn) {
            this.licencesn = licencesn;
        }

        public String getEntity() {
            return entity;
        }

        public void setEntity(String entity) {
            this.entity = entity;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getEnttype_cn() {
            return enttype_cn;
        }

        public void setEnttype_cn(String enttype_cn) {
            this.enttype_cn = enttype_cn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTragerSn() {
            return tragerSn;
        }

        public void setTragerSn(String tragerSn) {
            this.tragerSn = tragerSn;
        }

        public String getOper() {
            return oper;
        }

        public void setOper(String oper) {
            this.oper = oper;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpertype() {
            return opertype;
        }

        public void setOpertype(String opertype) {
            this.opertype = opertype;
        }

        public String getLicenceentity() {
            return licenceentity;
        }

        public void setLicenceentity(String licenceentity) {
            this.licenceentity = licenceentity;
        }

        public String getOpertime() {
            return opertime;
        }

        public void setOpertime(String opertime) {
            this.opertime = opertime;
        }

        public String getOperflag() {
            return operflag;
        }

        public void setOperflag(String operflag) {
            this.operflag = operflag;
        }

        public String getQrid() {
            return qrid;
        }

        public void setQrid(String qrid) {
            this.qrid = qrid;
        }
    }

}
