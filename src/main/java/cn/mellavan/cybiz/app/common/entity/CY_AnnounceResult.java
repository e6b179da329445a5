/*
 * Holds an announcement list reply as plain fields with getters and setters. Only the nested
 * announcement type implements Serializable; the outer result does not.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the announcement list: an error message, a flag and a list of announcements, the list
 * field read and written through getData and setData.
 */
public class CY_AnnounceResult {
    private String errMessage;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean terminalExistFlag;
    /**
     * The field name and the accessor names differ, so tools that read fields see listObject and
     * tools that read accessors see data.
     */
    private List<DataBean> listObject;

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

    public List<DataBean> getData() {
        return listObject;
    }

    public void setData(List<DataBean> data) {
        this.listObject = data;
    }

    /**
     * One announcement: its title, text and creation time.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * Creation time is kept as raw text; TimeTools.cutTime or getDay can cut it down to the
         * day.
         */
        private String createtime;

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
