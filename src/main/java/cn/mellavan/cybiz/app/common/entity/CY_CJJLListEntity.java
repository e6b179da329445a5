/*
 * Carries one page of check records: an error message, a flag and the rows, each a SizeBean with
 * plain getters and setters.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

/**
 * Server reply for a page of check records (the rows come under "size").
 */
public class CY_CJJLListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set, and nothing here swaps it for an empty list. This SizeBean is a different
     * class from CY_CYRYListEntity.SizeBean despite the shared name.
     */
    private List<SizeBean> size;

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

    public List<SizeBean> getSize() {
        return size;
    }

    public void setSize(List<SizeBean> size) {
        this.size = size;
    }

    /**
     * One check: who was checked (chkname, idcard), when, the items passed and the temperature.
     */
    public static class SizeBean {

        private String id;
        private String chkname;
        private String idcard;
        /**
         * Kept as raw text, not as a Date.
         */
        private String chkdate;
        /**
         * A single string, not a list; any splitting is left to callers.
         */
        private String chkitems;
        /**
         * A primitive double, so a record without a temperature reads as 0.0, not as null.
         */
        private double temperature;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChkname() {
            return chkname;
        }

        public void setChkname(String chkname) {
            this.chkname = chkname;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getChkdate() {
            return chkdate;
        }

        public void setChkdate(String chkdate) {
            this.chkdate = chkdate;
        }

        public String getChkitems() {
            return chkitems;
        }

        public void setChkitems(String chkitems) {
            this.chkitems = chkitems;
        }

        public double getTemperature() {
            return temperature;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }
    }
}
