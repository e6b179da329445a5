package cn.mellavan.ltbiz.app.common.entity;

/**
 * Flat response with two int counts and no nested object. Counts missing from the payload default
 * to zero.
 */
public class LT_JXHEntity {
    private String errMessage;
    private int pucount;
    private int sacount;
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public int getPucount() {
        return pucount;
    }

    public void setPucount(int pucount) {
        this.pucount = pucount;
    }

    public int getSacount() {
        return sacount;
    }

    public void setSacount(int sacount) {
        this.sacount = sacount;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }
}
