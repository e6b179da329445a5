/*
 * Holds two int counts, alreadyTotal and examTotal, with a boolean flag and an error message, all
 * stored and returned unchanged.
 */
package cn.mellavan.bright_kitchen.bean;

public class ExamAbleBean {

    /**
     * Both counts default to 0 and are set independently; nothing here checks one against the
     * other or rejects negative values.
     */
    private int alreadyTotal;
    private int examTotal;
    private boolean terminalExistFlag;
    private String errMessage;

    public int getAlreadyTotal() {
        return alreadyTotal;
    }

    public void setAlreadyTotal(int alreadyTotal) {
        this.alreadyTotal = alreadyTotal;
    }

    public int getExamTotal() {
        return examTotal;
    }

    public void setExamTotal(int examTotal) {
        this.examTotal = examTotal;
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
