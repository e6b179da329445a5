/*
 * Holds the answer listing pending tasks: a flag plus a list of task rows. Each row's text,
 * creation time and counts are all kept as strings.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Pending tasks of the current business (YN_COMPANY_RANK_AGENCE); each task reads
 * realnum of nums done and opens the post list by its svrcode.
 */
public class AgenceBean {

    /**
     * false until set.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set; no empty list is created, so callers must check for null before iterating.
     */
    private List<DataBean> data;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String created;
        /**
         * nums and realnum are strings, so showing one beside the other needs no parsing. Any
         * comparison or sum must parse them first, which throws on null or non-numeric text.
         */
        private String nums;
        private String realnum;
        private String svrcode;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getRealnum() {
            return realnum;
        }

        public void setRealnum(String realnum) {
            this.realnum = realnum;
        }

        public String getSvrcode() {
            return svrcode;
        }

        public void setSvrcode(String svrcode) {
            this.svrcode = svrcode;
        }
    }
}
