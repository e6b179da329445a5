/*
 * Wraps one reply carrying an error message, the terminalExistFlag boolean and a single
 * CY_BillInfo.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

public class CY_BillInfoResult {
    private String errMessage;
    /**
     * Despite its name this field holds one CY_BillInfo object, not a list, so callers read it
     * directly without indexing.
     */
    private CY_BillInfo listObject;
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public CY_BillInfo getListObject() {
        return listObject;
    }

    public void setListObject(CY_BillInfo listObject) {
        this.listObject = listObject;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }
}
