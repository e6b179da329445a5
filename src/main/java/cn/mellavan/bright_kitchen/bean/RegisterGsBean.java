/*
 * Carries a two-field reply, a boolean flag and a message, through plain getters and setters with
 * no checks. An unset flag reads false and an unset message reads null.
 */
package cn.mellavan.bright_kitchen.bean;

/*注册区域*/
public class RegisterGsBean {


    /**
     * terminalExistFlag : true
     * errMessage : 注册区域列表 - 数据获取成功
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
