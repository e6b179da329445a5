/*
 * Carries a parsed dictionary answer: a success flag, error text and a list of DictBean pairs.
 * Nothing here validates, deduplicates or orders the entries. dict stays null until it is set, and
 * getDict hands back the stored list itself.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * The province dictionary (PORT_PROVICE) for the outflow destination picker.
 */
public class LT_ProviceEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    private List<DictBean> dict;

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

    public List<DictBean> getDict() {
        return dict;
    }

    public void setDict(List<DictBean> dict) {
        this.dict = dict;
    }

    /**
     * One province: its name and code.
     */
    public static class DictBean {

        /**
         * Both values stay strings, and nothing here looks one up from the other.
         */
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
