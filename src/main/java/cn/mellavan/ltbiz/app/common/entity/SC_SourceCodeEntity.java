/*
 * Holds one paged answer for trace-code applications as plain fields with getters and setters,
 * with the page's rows in the nested SourceCode type. Nothing here checks, defaults or derives a
 * value, so total and the size of rows are set independently of each other.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * One page of trace-code applications: flag and msg report the call, total counts all matching
 * applications and rows holds this page.
 */
public class SC_SourceCodeEntity {

    private boolean flag;
    private String msg;
    /**
     * This is the count over all pages, not the length of rows: with 25 matching applications and
     * a page of 10, total is 25 while rows holds 10.
     */
    private int total;
    /**
     * This stays null until set, and an empty page and an unset one look different to callers.
     */
    private List<SourceCode> rows;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SourceCode> getRows() {
        return rows;
    }

    public void setRows(List<SourceCode> rows) {
        this.rows = rows;
    }

    /**
     * One application: the goods it is for and its review status ("0" pending, "1" passed, other
     * values rejected).
     */
    public static class SourceCode {

        private String id;
        private String mdsename;
        private String barcode;
        /**
         * Like every field of an application, this is kept as the text it arrived as, with no
         * parsing or validation.
         */
        private String typespf;
        /**
         * This is a string, not a date, so ordering or comparing times has to be done by whoever
         * reads it.
         */
        private String createTime;
        private String strategy;
        /**
         * Because status is a string, tests against the review states must compare text such as
         * "0" or "1", not numbers, and a null status matches neither.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
