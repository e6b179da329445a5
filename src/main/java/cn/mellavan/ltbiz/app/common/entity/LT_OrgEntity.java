/*
 * Carries one parsed answer that lists organisations: a success flag and error text, plus a list
 * of id and text pairs. It holds data only. Each field stays null or false until its setter runs,
 * and getListObject returns the stored list itself, so changes made through it change this object.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * One level of the organisation tree (GETORGS): each entry's id and display text.
 */
public class LT_OrgEntity {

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
     * One organisation.
     */
    public static class ListObjectBean {

        /**
         * Both values are kept as strings exactly as set, with no parsing.
         */
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
