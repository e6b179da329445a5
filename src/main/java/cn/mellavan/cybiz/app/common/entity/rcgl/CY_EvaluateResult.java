/*
 * Wraps a reply whose list holds DataBean entries, and each entry carries its own nested list of
 * CY_ReplysListBean, so the data forms two levels: result, then entries, then replies. Every
 * accessor reads or writes one field directly, with no copying, validation or derived values.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;
import java.util.List;

public class CY_EvaluateResult {
    private String errMessage;
    /**
     * A primitive boolean, so an unset flag reads false and cannot be told apart from an explicit
     * false.
     */
    private boolean terminalExistFlag;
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

    // listObject is exposed under the name "data"
    public List<DataBean> getData() {
        return listObject;
    }

    public void setData(List<DataBean> data) {
        this.listObject = data;
    }
    /**
     * Static nested class, so entries can be created without an enclosing result; it implements
     * Serializable while the enclosing CY_EvaluateResult does not.
     */
    public static class DataBean implements Serializable {

        private String comment;
        /**
         * Kept as raw text; no date format is parsed or checked here.
         */
        private String createtime;
        /**
         * The int fields dianzan, id and optid default to 0 when never set, so a 0 looks the same
         * as a value that was never given.
         */
        private int dianzan;
        private int id;
        private String idSecKey;
        private int optid;
        private String optname;
        private String picpath;
        /**
         * Stored as a double with default 0.0; the setter enforces no range.
         */
        private double pingfen;
        private String userpicpath;
        /**
         * Null until setReplysList is called; the getter hands back the stored list itself, so a
         * caller's changes to it show up in this entry.
         */
        private List<CY_ReplysListBean> replysList;

        public String getUserpicpath() {
            return userpicpath;
        }

        public void setUserpicpath(String userpicpath) {
            this.userpicpath = userpicpath;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getDianzan() {
            return dianzan;
        }

        public void setDianzan(int dianzan) {
            this.dianzan = dianzan;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public int getOptid() {
            return optid;
        }

        public void setOptid(int optid) {
            this.optid = optid;
        }

        public String getOptname() {
            return optname;
        }

        public void setOptname(String optname) {
            this.optname = optname;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public double getPingfen() {
            return pingfen;
        }

        public void setPingfen(double pingfen) {
            this.pingfen = pingfen;
        }

        public List<CY_ReplysListBean> getReplysList() {
            return replysList;
        }

        public void setReplysList(List<CY_ReplysListBean> replysList) {
            this.replysList = replysList;
        }

    }
}
