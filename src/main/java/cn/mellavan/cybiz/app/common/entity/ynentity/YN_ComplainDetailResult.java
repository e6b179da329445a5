/*
 * Parsed complaint-detail answer: a terminalExistFlag and a data list of DataBean records, each
 * holding the complainant, the question, a status, the handling time and text, and picture paths.
 * It has only plain getters and setters; no values are checked or derived.
 */
package cn.mellavan.cybiz.app.common.entity.ynentity;

import java.util.List;

/**
 * One complaint with its reply (YN_COMPLAINT_DETAIL_URL); status "1" waits for a reply.
 */
public class YN_ComplainDetailResult {

    /**
     * Primitive, so an answer without the flag reads false.
     */
    private boolean terminalExistFlag;
    /**
     * A list even though the class stands for one complaint, so callers take an element and must
     * handle a null or empty list.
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

    /**
     * One complaint record. All fields are kept as received text, the times included, so comparing
     * or formatting them needs parsing.
     */
    public static class DataBean {

        private String name;
        private String phone;
        private String question;
        private String createtime;
        private String status;
        /**
         * Nothing here ties dealtime and dealinfo to status; they hold whatever the answer
         * carries.
         */
        private String dealtime;
        private String dealinfo;
        /**
         * May be null when the answer has no pictures. getPicpath returns this same array, so
         * writing into the returned array changes this object.
         */
        private String[] picpath;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDealtime() {
            return dealtime;
        }

        public void setDealtime(String dealtime) {
            this.dealtime = dealtime;
        }

        public String getDealinfo() {
            return dealinfo;
        }

        public void setDealinfo(String dealinfo) {
            this.dealinfo = dealinfo;
        }

        public String[] getPicpath() {
            return picpath;
        }

        public void setPicpath(String[] picpath) {
            this.picpath = picpath;
        }
    }
}
