/*
 * Carries one reply: an error message, the terminalExistFlag boolean and a list of
 * CY_DishesTypeBean entries, each held as a plain field with no checks or defaults beyond Java's
 * own.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.util.List;

public class CY_DishesTypeResult {
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until setData is called; the same list reference is stored and returned, so changes a
     * caller makes to it show up here.
     */
    private List<CY_DishesTypeBean> listObject;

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


    // listObject is exposed under the name "data"
    public List<CY_DishesTypeBean> getData() {
        return listObject;
    }

    public void setData(List<CY_DishesTypeBean> data) {
        this.listObject = data;
    }
}
