package cn.mellavan.ltbiz.app.common.entity;

/**
 * The server's plain answer envelope: terminalExistFlag tells success, errMessage carries the
 * message to show. The trace-code endpoints answer with flag and msg instead.
 */
public class BaseEntity {

    private String errMessage;
    /**
     * A boolean defaults to false, so an answer lacking this key reads the same as a failure.
     */
    private boolean terminalExistFlag;
    private String msg;
    /**
     * Set only by trace-code answers; it stays false on the others.
     */
    private boolean flag;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
