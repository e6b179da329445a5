/*
 * Holds a reply made of an error message, the terminalExistFlag boolean and a list of
 * ListObjectBean pairs, each pair being two strings, dname and dvalue. The wrapper keeps
 * references exactly as the setters receive them.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper itself does not implement Serializable; only the nested ListObjectBean does.
 */
public class CY_DtypeResult{

    private String errMessage;
    private boolean terminalExistFlag;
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
     * Static, so a pair can be built without a CY_DtypeResult instance; both fields stay null
     * until set.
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
