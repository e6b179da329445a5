/*
 * Holds a plain status result: a boolean flag named terminalExistFlaRedisCacheUtilsg and an error
 * message. There is no logic beyond the getters and setters.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

public class PasswordReBean {

    private boolean terminalExistFlaRedisCacheUtilsg;
    private String errMessage;

    public boolean isTerminalExistFlaRedisCacheUtilsg() {
        return terminalExistFlaRedisCacheUtilsg;
    }

    public void setTerminalExistFlaRedisCacheUtilsg(boolean terminalExistFlaRedisCacheUtilsg) {
        this.terminalExistFlaRedisCacheUtilsg = terminalExistFlaRedisCacheUtilsg;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
