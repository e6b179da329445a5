/*
 * Wraps an error message, the terminalExistFlag boolean and a list of ListObjectBean rows, each a
 * pair of dname and dvalue Strings read and written through plain accessors.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class CY_SPTypeEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set, then returned by reference rather than copied.
     */
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Only the row class implements Serializable, so a single row can go through Java
     * serialization while the outer holder, which does not implement it, cannot.
     */
    public static class ListObjectBean implements Serializable {

        private String dname;
        private String dvalue;

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDvalue() {
            return dvalue;
        }

        public void setDvalue(String dvalue) {
            this.dvalue = dvalue;
        }
    }
}
