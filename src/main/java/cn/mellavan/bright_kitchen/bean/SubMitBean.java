/*
 * Holds a save reply with a boolean flag and a message through plain accessors. An absent flag
 * reads false, the same as an explicit false, and an absent message reads null.
 */
package cn.mellavan.bright_kitchen.bean;

public class SubMitBean {


    /**
     * terminalExistFlag : true
     * errMessage : 【添加成功】保存注册区域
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
