/*
 * Parsed discount-list answer: an error message, a terminalExistFlag and a list of DataBean
 * activities. Only DataBean is Serializable, so a single activity can be handed on as a
 * Serializable value while the whole result cannot.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the discount list. The list field is read and written through getData and setData.
 */
public class CY_PreferResult {
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * The field name listObject differs from the accessors getData and setData; a rename on one
     * side does not carry over to the other.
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

    public List<DataBean> getData() {
        return listObject;
    }

    public void setData(List<DataBean> data) {
        this.listObject = data;
    }

    /**
     * One discount activity; perprice is kept as the text the server sends.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitives, so id and userid read 0 when they are absent from the answer.
         */
        private int id;
        private int userid;
        private String title;
        private String comment;
        /**
         * startdate and enddate are kept as received text; any date comparison needs parsing
         * first.
         */
        private String startdate;
        private String enddate;
        private String picpath;
        private String pretype;
        /**
         * Text, whereas CY_PreferEnter.perprice is a Double; Double.parseDouble throws on null or
         * non-numeric text, so check the value before converting.
         */
        private String perprice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getPretype() {
            return pretype;
        }

        public void setPretype(String pretype) {
            this.pretype = pretype;
        }

        public String getPerprice() {
            return perprice;
        }

        public void setPerprice(String perprice) {
            this.perprice = perprice;
        }
    }
}
