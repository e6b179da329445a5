package cn.mellavan.common.entity;

import java.util.List;

/**
 * Response wrapper for a dictionary (units, types, job types...): each entry has a display name,
 * the value that is sent back to the server, and whether it is shown.
 */
public class C_SPUnitEntity {

    /**
     * Empty when the request succeeded, unless the server sends one anyway; nothing here checks
     * it.
     */
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Stays null if the answer carries no data list; nothing here swaps in an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One dictionary entry; isshow is "Y" for entries offered in pickers.
     */
    public static class DataBean {

        private String dname;
        private String dvalue;
        /**
         * Kept as the raw string, so callers compare it to "Y" themselves; null means not shown.
         */
        private String isshow;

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

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

    }

}
