/*
 * Holds the parsed answer for a barcode's inspection certificates: the server's flag and error
 * text, then one ListObjectBean per certificate. There are only getters and setters, with no
 * checks.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * Inspection certificates of one barcode (GETSSIQBYID): the outflow form offers their order and batch
 * numbers.
 */
public class LT_JYDListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Stays null unless setListObject is called, so callers must allow for a null list as well as
     * an empty one.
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
     * One certificate: its order number and the batch it covers.
     */
    public static class ListObjectBean {

        /**
         * Both values are kept as text exactly as set, with no parsing or trimming.
         */
        private String orderno;
        private String batchno;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }
    }
}
