/*
 * Mutable holder for one response: an error message, a terminal-exists flag and a lastid string,
 * each with a plain getter and setter and no checks.
 */
package cn.mellavan.cybiz.app.common.entity;

public class AddComparisonResponse {

    /**
     * errMessage :
     * terminalExistFlag : false
     * lastid : 1446778300431790082
     */

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Kept as a String, so identifiers of any length pass through without numeric parsing.
     */
    private String lastid;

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

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}
