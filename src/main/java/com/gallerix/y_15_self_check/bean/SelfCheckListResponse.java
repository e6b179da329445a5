/*
 * Holds the server's answer to a self-check list query as plain fields, read and written through
 * getters and setters. Each record is a nested SelfCheckBean, which adds an address to
 * ObjectBean's fields.
 */
package com.gallerix.y_15_self_check.bean;

import java.util.List;

/**
 * One page of the enterprise's self-check records: total counts all matches, rows holds the page.
 */
public class SelfCheckListResponse {

    /**
     * A primitive, so it reads false unless it is set to true.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Counts every matching record, so it can be larger than the size of rows.
     */
    private int total;
    /**
     * Stays null until setRows is called, so callers must check it before iterating.
     */
    private List<SelfCheckBean> rows;

    public boolean getTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SelfCheckBean> getRows() {
        return rows;
    }

    public void setRows(List<SelfCheckBean> rows) {
        this.rows = rows;
    }

    /**
     * One self-check record, with the enterprise's address as addr.
     */
    public static class SelfCheckBean extends ObjectBean {

        /**
         * Null until setAddr is called.
         */
        private String addr;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
