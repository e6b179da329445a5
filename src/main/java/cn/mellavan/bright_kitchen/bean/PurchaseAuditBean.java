/*
 * Wraps a response whose payload arrives as one unparsed String in data, beside an error message
 * and a flag; the primitive flag reads false when never set.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 采购 or 配送申请
 */
public class PurchaseAuditBean {

    private String data;
    private String errMessage;
    private boolean terminalExistFlag;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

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
