/*
 * Holds a statistics reply of three int counts, yccs, cgqsl and ycsl, plus the flag and message,
 * all through plain accessors. The counts are set independently, and nothing here derives one from
 * another. Each reads 0 when absent, the same as a real zero.
 */
package cn.mellavan.bright_kitchen.bean;

public class SensorStatisticsBean {
    /**
     * yccs : 36
     * cgqsl : 6
     * terminalExistFlag : true
     * ycsl : 0
     * errMessage : 数据获取成功
     */
    private int yccs;
    private int cgqsl;
    private boolean terminalExistFlag;
    private int ycsl;
    private String errMessage;

    public int getYccs() {
        return yccs;
    }

    public void setYccs(int yccs) {
        this.yccs = yccs;
    }

    public int getCgqsl() {
        return cgqsl;
    }

    public void setCgqsl(int cgqsl) {
        this.cgqsl = cgqsl;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public int getYcsl() {
        return ycsl;
    }

    public void setYcsl(int ycsl) {
        this.ycsl = ycsl;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
