/*
 * Wraps exactly one ListObjectBean record, not a list, together with an error message and a
 * boolean flag. The record has every field of LT_ColdStorageEntity.ListObjectBean.RowsBean, with
 * the same names and types, plus lkaddress, lker and lkertel. Copying between the two types is
 * therefore a field-by-field transfer that leaves three fields over. Unlike RowsBean, the record
 * does not implement Serializable, and every accessor passes its value through with no validation.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_ColdStorageQueryResult {



    private String errMessage;
    /**
     * A single object, whereas LT_ColdStorageByUserEntity holds a List under the same field name,
     * so code reading listObject must know which wrapper it has. It is null until setListObject
     * runs.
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
     * Holds one record with no nested list. Every field is null, or 0 for id and userid, until it
     * is set.
     */
    public static class ListObjectBean {

        private String addr;
        private String ccnl;
        private String entname;
        private String foodtype;
        private String have;
        private int id;
        private String idSecKey;
        /**
         * Kept as a String, so it must be parsed before any numeric use; no format is enforced
         * here.
         */
        private String latitude;
        private String linkperson;
        private String linktel;
        /**
         * lkaddress, lker and lkertel are the three fields RowsBean lacks. If this record is
         * filled from a RowsBean, these three stay null.
         */
        private String lkaddress;
        private String lker;
        private String lkertel;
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
        /**
         * Primitive int, so an unset userid reads as 0 rather than null.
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

        public String getLkaddress() {
            return lkaddress;
        }

        /**
         * Stored as passed, including null; no check is made against the other address fields.
         */
        public void setLkaddress(String lkaddress) {
            this.lkaddress = lkaddress;
        }

        public String getLker() {
            return lker;
        }

        public void setLker(String lker) {
            this.lker = lker;
        }

        public String getLkertel() {
            return lkertel;
        }

        public void setLkertel(String lkertel) {
            this.lkertel = lkertel;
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

        /**
         * Stores the value exactly as passed, with no trimming or length check.
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }
}
