/*
 * Wraps a list of ListObjectBean records with an error message and a boolean flag. The outer
 * accessors store and return the same list reference, so a caller's later changes to that list
 * show through getListObject. Each record holds string fields plus an int userid. Its only
 * constructor fixes id, lkname and regno at creation, and every other field stays null (userid 0)
 * until its setter runs.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_ColdStorageByUserEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Starts null; setListObject stores the reference as given without copying, so a null list and
     * an empty list stay distinct states for callers.
     */
    private List<ListObjectBean> listObject;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * One entry of the list. id is a String here, while the record beans in LT_ColdStorageEntity
     * and LT_ColdStorageQueryResult keep id as an int, so values moved between them need a
     * conversion such as Integer.parseInt.
     */
    public static class ListObjectBean {

        private String addr;
        private String ccnl;
        private String entname;
        private String have;
        private String id;
        private String idSecKey;
        private String linkperson;
        private String linktel;
        private String lkname;
        private String perincharge;
        private String recordno;
        private String regaddrzl;
        private String regdate;
        private String regno;
        private String storage;
        /**
         * Primitive int, so an unset userid reads as 0 and cannot be told apart from a real zero.
         */
        private int userid;
        private String username;

        /**
         * Because this constructor is declared, Java supplies no no-argument constructor, so every
         * instance must be built with id, lkname and regno. All other fields start as null, or 0
         * for userid.
         */
        public ListObjectBean(String id, String lkname, String regno) {
            this.id = id;
            this.lkname = lkname;
            this.regno = regno;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCcnl() {
            return ccnl;
        }

        public void setCcnl(String ccnl) {
            this.ccnl = ccnl;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getHave() {
            return have;
        }

        public void setHave(String have) {
            this.have = have;
        }

        public String getId() {
            return id;
        }

        /**
         * Overwrites the id passed to the constructor; nothing checks that the new value is
         * non-null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getLinkperson() {
            return linkperson;
        }

        public void setLinkperson(String linkperson) {
            this.linkperson = linkperson;
        }

        public String getLinktel() {
            return linktel;
        }

        public void setLinktel(String linktel) {
            this.linktel = linktel;
        }

        public String getLkname() {
            return lkname;
        }

        public void setLkname(String lkname) {
            this.lkname = lkname;
        }

        public String getPerincharge() {
            return perincharge;
        }

        public void setPerincharge(String perincharge) {
            this.perincharge = perincharge;
        }

        public String getRecordno() {
            return recordno;
        }

        public void setRecordno(String recordno) {
            this.recordno = recordno;
        }

        public String getRegaddrzl() {
            return regaddrzl;
        }

        public void setRegaddrzl(String regaddrzl) {
            this.regaddrzl = regaddrzl;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getStorage() {
            return storage;
        }

        public void setStorage(String storage) {
            this.storage = storage;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Stores the value exactly as passed, including null, with no trimming or length check.
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }
}
