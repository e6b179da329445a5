/*
 * Holds a list of typed entries returned with an error message and a terminal flag. Each entry
 * carries a name, a value, its own id, a pid, an idSecKey, and int dorder and grade numbers that
 * read 0 when absent. Only the value getter alters what was stored; every other getter returns its
 * field as set.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_SPTypeEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    private List<DataBean> data;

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

    /**
     * Returns null when no list was set; there is no empty-list fallback here, unlike
     * LT_SPKCEntity.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String dname;
        /**
         * dorder and grade are ints, so a missing number and an explicit 0 look the same.
         */
        private int dorder;
        private String dseq;
        private String dtype;
        private String dvalue;
        private int grade;
        private String id;
        private String idSecKey;
        private String isshow;
        private String pid;

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public int getDorder() {
            return dorder;
        }

        public void setDorder(int dorder) {
            this.dorder = dorder;
        }

        public String getDseq() {
            return dseq;
        }

        public void setDseq(String dseq) {
            this.dseq = dseq;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public String getDvalue() {
            // A missing value reads as an empty string, so an entry without a value cannot be told
            // apart from one whose value is empty.
            return dvalue==null?"":dvalue;
        }

        public void setDvalue(String dvalue) {
            this.dvalue = dvalue;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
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

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
