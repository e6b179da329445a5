/*
 * Holds a bill number, an error message and a boolean flag, each read and written through plain
 * accessors with no checks. Until a setter runs, the strings are null and the flag is false.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_BillNoEntity {
    private String billno;
    private String errMessage;
    private boolean terminalExistFlag;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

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
}
