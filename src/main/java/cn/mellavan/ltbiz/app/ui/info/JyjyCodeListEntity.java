/*
 * Serializable result bean that holds a terminal-exists flag, an error message and a list of
 * entries, each with an advanceno and an orderno. It has only getters and setters and applies no
 * checks, so every field stays null or false until it is set.
 */
package cn.mellavan.ltbiz.app.ui.info;

import java.io.Serializable;
import java.util.List;

public class JyjyCodeListEntity implements Serializable{

    private boolean terminalExistFlag;
    private String errMessage;
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Element type of listObject. It implements Serializable too, so the list's entries do not
     * stop the outer object from being serialized.
     */
    public static class ListObjectBean implements Serializable{

        private String advanceno;
        private String orderno;

        public String getAdvanceno() {
            return advanceno;
        }

        public void setAdvanceno(String advanceno) {
            this.advanceno = advanceno;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
