/*
 * Models a paged result. The outer object carries an error message, a boolean flag and one
 * ListObjectBean, which pairs an int total with a list of RowsBean records. Every accessor stores
 * or returns its field unchanged, so getListObject().getRows() can yield null at either step until
 * the matching setter has run. Only RowsBean implements Serializable; the two wrapper classes do
 * not, so a whole result cannot go through Java serialization as one object graph.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class LT_ColdStorageEntity {

    private String errMessage;
    /**
     * Null until setListObject runs; calling getListObject().getTotal() before then throws
     * NullPointerException.
     */
    private ListObjectBean listObject;
    private boolean terminalExistFlag;

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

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

    /**
     * Page wrapper whose total is a separate count that is not derived from rows.
     */
    public static class ListObjectBean {

        /**
         * Set independently of rows. For example, total may read 57 while rows holds one page of
         * 10 entries, or stay 0 while rows holds 20, and no code here reconciles the two.
         */
        private int total;
        /**
         * Stored by reference: setRows keeps the caller's list, so later changes to that list
         * appear through getRows.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the JVM computes the
         * version from the class shape. Adding, removing or retyping a field changes that version,
         * and rows serialized earlier then fail to deserialize. Every field is a String or an int,
         * and both of those serialize.
         */
        public static class RowsBean implements Serializable {

            private String addr;
            private String ccnl;
            private String entname;
            private String foodtype;
            private String have;
            /**
             * id and userid are primitive ints, so unset values read as 0. Here id is an int,
             * unlike the String id in LT_ColdStorageByUserEntity.ListObjectBean.
             */
            private int id;
            private String idSecKey;
            /**
             * latitude and longitude are kept as Strings, so any numeric use must parse them
             * first. Double.parseDouble throws NumberFormatException on text such as "abc" and
             * NullPointerException on null.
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
            private String regdate;
            private String regno;
            private String spfwdl;
            private String spfwxl;
            private String spfwzl;
            private String storage;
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

            public void setId(int id) {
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

            /**
             * Returns the raw string as stored. No range check is made, so a value outside -90 to
             * 90 passes through unchanged.
             */
            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            /**
             * Stores the text as given; the value is not checked as a number or against the -180
             * to 180 range.
             */
            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
