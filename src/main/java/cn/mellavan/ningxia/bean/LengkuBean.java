/*
 * Models a list response: a flag, an error message and a list of ListObjectBean records, each with
 * private fields reached only through getters and setters that store and return values unchanged.
 * FillInSpDetialBean's listObject property holds a single record, but here the same property name
 * holds a List, so the two cannot share reading code. The numeric id and userid are primitive
 * ints, so they read as 0 when never set.
 */
package cn.mellavan.ningxia.bean;

import java.util.List;

public class LengkuBean {

    /**
     * Primitive boolean defaulting to false; unset and false look the same.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Null until set; the setter keeps the caller's list reference, so an empty list and a missing
     * list are different states that callers should handle separately.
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
     * Static nested type for one element of listObject, usable without an outer LengkuBean.
     */
    public static class ListObjectBean {

        private String addr;
        private String ccnl;
        private String entname;
        private String foodtype;
        private String have;
        /**
         * An int rather than the String used for id in the other record types, so it defaults to 0
         * and cannot hold null; an id of 0 may be either a real value or one never assigned.
         */
        private int id;
        private String idSecKey;
        /**
         * Latitude and longitude are stored as text; no numeric conversion or range check (for
         * example -90 to 90 for latitude) happens here, so callers must parse and validate them
         * before using them as coordinates.
         */
        private String latitude;
        private String linkperson;
        private String linktel;
        private String lkname;
        private String longitude;
        private String perincharge;
        private String recordno;
        private String regaddrdl;
        private String regaddrzl;
        /**
         * Registration date kept as an unparsed string.
         */
        private String regdate;
        private String regno;
        private String spfwdl;
        private String spfwxl;
        private String spfwzl;
        private String storage;
        /**
         * Like id, a primitive int that reads 0 when unset; the username field beside it is a
         * separate string not tied to it by any code here.
         */
        private int userid;
        private String username;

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

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
        }

        public String getHave() {
            return have;
        }

        public void setHave(String have) {
            this.have = have;
        }

        public int getId() {
            return id;
        }

        /**
         * Takes a primitive, so null cannot be passed in; unboxing a null Integer for this call
         * would throw NullPointerException.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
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

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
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

        public String getRegaddrdl() {
            return regaddrdl;
        }

        public void setRegaddrdl(String regaddrdl) {
            this.regaddrdl = regaddrdl;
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

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getSpfwxl() {
            return spfwxl;
        }

        public void setSpfwxl(String spfwxl) {
            this.spfwxl = spfwxl;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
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

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
