/*
 * Carries online-order messages as an error message, a flag and a list of ListObjectBean rows, all
 * plain fields with getters and setters.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

/**
 * Response wrapper for a list of online-order messages.
 */
public class CY_WSDHListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * One message; msgstatus "0" unread, "1" read.
     */
    public static class ListObjectBean {

        private String id;
        private String title;
        private String content;
        private String orgname;
        /**
         * Raw text; TimeTools.cutTime would keep its first 10 characters.
         */
        private String createtime;
        /**
         * Held as a string, so a null status matches neither value when compared as
         * "0".equals(msgstatus) or "1".equals(msgstatus).
         */
        private String msgstatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getMsgstatus() {
            return msgstatus;
        }

        public void setMsgstatus(String msgstatus) {
            this.msgstatus = msgstatus;
        }

    }

}
