/*
 * Holds a check-number reply: the number, an error message and a flag.
 */
package com.gallerix.y_15_self_check.bean;

/**
 * 自查码响应的bean
 *
 */

public class SelfCheckCodeResponse {
    /**
     * checknum : string
     * errMessage : string
     * terminalExistFlag : true
     */

    private String checknum;
    private String errMessage;
    /**
     * Boxed Boolean, so it is null when absent; unboxing it in an if or a boolean assignment then
     * throws NullPointerException.
     */
    private Boolean terminalExistFlag;

    public Boolean getTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(Boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
