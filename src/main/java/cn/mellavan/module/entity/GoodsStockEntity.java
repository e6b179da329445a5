/*
 * Carries a single string payload with a flag and an error message. All three are public and
 * stored as given, with no checks.
 */
package cn.mellavan.module.entity;

public class GoodsStockEntity {

    /**
     * Null until set. Whatever format the text has, this class neither parses nor checks it.
     */
    public String data;
    public boolean terminalExistFlag;
    public String errMessage;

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
