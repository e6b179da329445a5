/*
 * Holds a list of dname/dvalue String pairs together with a boolean flag and an error message, all
 * stored and returned unchanged.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 说明: 餐饮类型
 */
public class CompanyTypeBean {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Named listObject but typed as a list of DataBean; it is null until set and is returned by
     * reference, not copied.
     */
    private List<DataBean> listObject;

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

    public List<DataBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<DataBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Each entry is just two Strings; nothing here enforces unique dname or dvalue values, so
     * duplicates are kept as given.
     */
    public static class DataBean {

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
