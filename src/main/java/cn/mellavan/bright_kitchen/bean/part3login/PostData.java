/*
 * Models a two-part message made of a header bean and a content bean, each a set of string fields
 * with getters and setters. The underscore names message_header and message_content carry through
 * to the accessor names. Any name-based binding therefore sees exactly those property names.
 * Nothing is built, signed or checked here; every value, sign included, comes from whoever calls
 * the setters.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

public class PostData {

    /**
     * Both parts start null. A caller must create and set each nested bean, or a chained read such
     * as getMessage_header().getSign() throws NullPointerException.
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
     * All header fields are strings, version included. authcode appears here but not in
     * QridResult's header, which adds errorCode and errorInfo instead.
     */
    public static class MessageHeaderBean {

        private String businesstype;
        private String syscode;
        private String authcode;
        private String version;
        /**
         * sign is only stored. No signature is computed or verified in this class.
         */
        private String sign;

        public String getBusinesstype() {
            return businesstype;
        }

        public void setBusinesstype(String businesstype) {
            this.businesstype = businesstype;
        }

        public String getSyscode() {
            return syscode;
        }

        public void setSyscode(String syscode) {
            this.syscode = syscode;
        }

        public String getAuthcode() {
            return authcode;
        }

        public void setAuthcode(String authcode) {
            this.authcode = authcode;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * All content fields are kept as strings, opertime included, so each holds whatever format its
     * setter received.
     */
    public static class MessageContentBean {

        private String qrtype;
        private String rettype;
        private String plain;
        /**
         * qrid and qrtype also appear, under the same names, in QridResult's content bean.
         */
        private String qrid;
        private String uniscid;
        private String signtype;
        private String bussinfo;
        private String opertime;

        public String getQrtype() {
            return qrtype;
        }

        public void setQrtype(String qrtype) {
            this.qrtype = qrtype;
        }

        public String getRettype() {
            return rettype;
        }

        public void setRettype(String rettype) {
            this.rettype = rettype;
        }

        public String getPlain() {
            return plain;
        }

        public void setPlain(String plain) {
            this.plain = plain;
        }

        public String getUniscid() {
            return uniscid;
        }

        public void setUniscid(String uniscid) {
            this.uniscid = uniscid;
        }

        public String getBussinfo() {
            return bussinfo;
        }

        public void setBussinfo(String bussinfo) {
            this.bussinfo = bussinfo;
        }

        public String getSigntype() {
            return signtype;
        }

        public void setSigntype(String signtype) {
            this.signtype = signtype;
        }

        public String getOpertime() {
            return opertime;
        }

        public void setOpertime(String opertime) {
            this.opertime = opertime;
        }

        public String getQrid() {
            return qrid;
        }

        public void setQrid(String qrid) {
            this.qrid = qrid;
        }
    }
}
