/*
 * Holds the same flag and error message as PasswordReBean plus a uuKey string. All three are plain
 * fields with getters and setters, and unset values read as false or null.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

public class PasswordRetrievalBean {

    private boolean terminalExistFlaRedisCacheUtilsg;
    private String errMessage;
    private String uuKey;

    public String getUuKey() {
        return uuKey;
    }

    public void setUuKey(String uuKey) {
        this.uuKey = uuKey;
    }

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
