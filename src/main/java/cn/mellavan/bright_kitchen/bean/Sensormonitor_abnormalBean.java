/*
 * Holds a counting reply, an int count with the flag and message, through plain accessors. An
 * absent count reads 0, so a missing value and a real zero look the same.
 */
package cn.mellavan.bright_kitchen.bean;

public class Sensormonitor_abnormalBean {
    /**
     * count : 3
     * terminalExistFlag : true
     * errMessage : 数据获取按照条件统计成功
     */

    private int count;
    private boolean terminalExistFlag;
    private String errMessage;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
