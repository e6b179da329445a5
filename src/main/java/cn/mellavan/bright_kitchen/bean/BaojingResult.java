/*
 * Carries only a boolean flag and an error message, with no data payload; errMessage is returned
 * as stored and can be null, and the flag defaults to false.
 */
package cn.mellavan.bright_kitchen.bean;

public class BaojingResult {

    private boolean terminalExistFlag;
    private String errMessage;

    public boolean isTerminalExistFlag() {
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
}
