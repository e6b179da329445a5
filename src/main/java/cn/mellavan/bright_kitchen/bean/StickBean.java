/*
 * Holds a two-field reply, a flag and a message, through plain accessors with nothing checked. The
 * flag reads false when absent and the message reads null.
 */
package cn.mellavan.bright_kitchen.bean;

public class StickBean {
    /**
     * terminalExistFlag : true
     * errMessage : 学习网址删除【删除成功】
     */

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
