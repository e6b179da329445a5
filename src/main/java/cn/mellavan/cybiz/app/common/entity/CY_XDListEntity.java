/*
 * Holds one list response: an error message, a terminal flag, a count and a list of row beans,
 * each a flat set of string and int values reached only through getters and setters. The accessors
 * only read or assign, so nothing here checks the values or keeps them consistent with one
 * another.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_XDListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * An int defaults to 0, so a total that was never set reads the same as a total of zero. It is
     * stored apart from listObject and is not computed from it, so it need not equal
     * listObject.size().
     */
    private int total;
    /**
     * Holds the list reference passed to the setter as is and is null until set, so callers must
     * check for null before iterating.
     */
    private List<ListObjectBean> listObject;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * The is-prefix getter follows the JavaBeans convention for a boolean property named
     * terminalExistFlag. It reads false until set.
     */
    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested type, so rows can be built without an outer instance, e.g. new
     * CY_XDListEntity.ListObjectBean().
     */
    public static class ListObjectBean {

        private String disperson;
        private String createtime;
        private String disdate;
        private String disentname;
        private String disentregno;
        private String disitem;
        private String dismethod;
        /**
         * id and userid are int, which holds values up to 2147483647. Both read 0 when unset, so 0
         * cannot be told apart from a missing value.
         */
        private int id;
        /**
         * Kept as an opaque string beside id; nothing here derives one from the other.
         */
        private String idSecKey;
        private int userid;

        public String getDisperson() {
            return disperson;
        }

        public void setDisperson(String disperson) {
            this.disperson = disperson;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDisdate() {
            return disdate;
        }

        public void setDisdate(String disdate) {
            this.disdate = disdate;
        }

        public String getDisentname() {
            return disentname;
        }

        public void setDisentname(String disentname) {
            this.disentname = disentname;
        }

        public String getDisentregno() {
            return disentregno;
        }

        public void setDisentregno(String disentregno) {
            this.disentregno = disentregno;
        }

        public String getDisitem() {
            return disitem;
        }

        public void setDisitem(String disitem) {
            this.disitem = disitem;
        }

        public String getDismethod() {
            return dismethod;
        }

        public void setDismethod(String dismethod) {
            this.dismethod = dismethod;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
