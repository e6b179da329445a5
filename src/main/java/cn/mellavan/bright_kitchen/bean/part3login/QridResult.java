/*
 * Models a two-part reply shaped like PostData: a header bean with status fields and a content
 * bean of string fields. Both are plain holders with getters and setters. The nested classes share
 * names with PostData's but are separate types with different fields, so a header or content
 * object cannot be moved between the two classes. Unset fields read as null.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

public class QridResult {

    /**
     * This is null until set, so check the header before reading errorCode or errorInfo through
     * it.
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

    public static class MessageHeaderBean {

        private String syscode;
        private String version;
        private String sign;
        /**
         * errorInfo and errorCode are plain strings. This class defines no success value, so
         * judging a code is left to whoever reads the bean.
         */
        private String errorInfo;
        private String businesstype;
        private String errorCode;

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

    public static class MessageContentBean {

        private String qrinfo;
        /**
         * querycount and queryinterval are held as strings. Using them as numbers needs parsing,
         * for example with Integer.parseInt. That throws NumberFormatException for null or
         * non-numeric text.
         */
        private String querycount;
        private String qrtype;
        private String queryinterval;
        private String opertime;
        /**
         * qrid has the same name and type as PostData's content field, so a value read here can be
         * passed to that setter unchanged.
         */
        private String qrid;
        /**
         * qrimage is held as a string. This class does no decoding or conversion of it.
         */
        private String qrimage;

        public String getQrinfo() {
            return qrinfo;
        }

        public void setQrinfo(String qrinfo) {
            this.qrinfo = qrinfo;
        }

        public String getQuerycount() {
            return querycount;
        }

        public void setQuerycount(String querycount) {
            this.querycount = querycount;
        }

        public String getQrtype() {
            return qrtype;
        }

        public void setQrtype(String qrtype) {
            this.qrtype = qrtype;
        }

        public String getQueryinterval() {
            return queryinterval;
        }

        public void setQueryinterval(String queryinterval) {
            this.queryinterval = queryinterval;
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

        public String getQrimage() {
            return qrimage;
        }

        public void setQrimage(String qrimage) {
            this.qrimage = qrimage;
        }
    }
}
