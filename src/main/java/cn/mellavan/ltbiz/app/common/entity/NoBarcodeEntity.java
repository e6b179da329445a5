/*
 * Holds an error message, a String listObject and an existence flag, both as public fields and
 * through accessors.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class NoBarcodeEntity {

    public String errMessage;
    public String listObject;
    public boolean terminalExistFlag;

    public String getListObject() {
        return listObject;
    }

    public void setListObject(String listObject) {
        this.listObject = listObject;
    }

    public Boolean getTerminalExistFlag() {
        return terminalExistFlag;
    }

    /**
     * Takes a Boolean but stores it in a primitive field, so passing null throws a
     * NullPointerException on unboxing.
     */
    public void setTerminalExistFlag(Boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }



}
