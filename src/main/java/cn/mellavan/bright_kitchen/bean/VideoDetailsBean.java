/*
 * Wraps one review record with a primitive flag and an error message text. The nested SpBean holds
 * the applicant, reason, times and audit fields, all plain strings except the int id. There is no
 * logic here: each member is just stored and returned.
 */
package cn.mellavan.bright_kitchen.bean;

public class VideoDetailsBean {
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set. Callers must check it before reading any review field.
     */
    private SpBean sp;
    private String errMessage;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public SpBean getSp() {
        return sp;
    }

    public void setSp(SpBean sp) {
        this.sp = sp;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Static nested record that can exist without the outer bean. All its time fields are unparsed
     * strings.
     */
    public static class SpBean {
        private String applyid;
        private String applyname;
        private String applyphone;
        private String applyreason;
        /**
         * applytime and audittime are kept as raw text. Nothing here parses them or checks that
         * the audit comes after the application.
         */
        private String applytime;
        private String auditcontent;
        private String auditer;
        private String auditresult;
        /**
         * auditresult and auditstatus are separate strings. No code keeps them consistent with
         * each other.
         */
        private String auditstatus;
        private String audittime;
        private String entername;
        /**
         * The only numeric field, a primitive int that reads 0 when never set; applyid and userid
         * are strings.
         */
        private int id;
        /**
         * Stored and returned as is. This bean applies no transformation to it.
         */
        private String idSecKey;
        private String userid;

        public String getApplyid() {
            return applyid;
        }

        public void setApplyid(String applyid) {
            this.applyid = applyid;
        }

        public String getApplyname() {
            return applyname;
        }

        public void setApplyname(String applyname) {
            this.applyname = applyname;
        }

        public String getApplyphone() {
            return applyphone;
        }

        public void setApplyphone(String applyphone) {
            this.applyphone = applyphone;
        }

        public String getApplyreason() {
            return applyreason;
        }

        public void setApplyreason(String applyreason) {
            this.applyreason = applyreason;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getAuditcontent() {
            return auditcontent;
        }

        public void setAuditcontent(String auditcontent) {
            this.auditcontent = auditcontent;
        }

        public String getAuditer() {
            return auditer;
        }

        public void setAuditer(String auditer) {
            this.auditer = auditer;
        }

        public String getAuditresult() {
            return auditresult;
        }

        public void setAuditresult(String auditresult) {
            this.auditresult = auditresult;
        }

        public String getAuditstatus() {
            return auditstatus;
        }

        public void setAuditstatus(String auditstatus) {
            this.auditstatus = auditstatus;
        }

        public String getAudittime() {
            return audittime;
        }

        public void setAudittime(String audittime) {
            this.audittime = audittime;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
