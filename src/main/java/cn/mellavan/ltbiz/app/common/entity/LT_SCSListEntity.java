/*
 * Holds the parsed answer for a list of businesses: the server's flag and error text, and one
 * ListObjectBean per business. The outer class only stores what it is given. listObject stays null
 * until set, and getListObject returns that same list, so edits made through it reach this object.
 * Each ListObjectBean keeps its values as strings with no conversion, including createtime and
 * iscomplete, so any date parsing or flag comparison happens in the caller.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper for a list of businesses (producers, suppliers, distributors).
 */
public class LT_SCSListEntity {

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
     * One business; iscomplete is "Y" when its filing is complete. Serializable so a picked
     * business can travel in an intent.
     */
    public static class ListObjectBean implements Serializable {

        /**
         * The bean declares no serialVersionUID, so Java derives one from the class's shape;
         * adding or removing a field changes it, and copies serialized before the change no longer
         * read back.
         */
        private String id;
        private String entname;
        private String fzr;
        private String phone;
        private String regno;
        private String addr;
        /**
         * Kept as text in whatever format it was set in; no date type is involved here.
         */
        private String createtime;
        /**
         * Stored as set, so a comparison against a value such as "Y" must allow for null.
         */
        private String iscomplete;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

    }

}
