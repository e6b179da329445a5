/*
 * Holds a list-style result: an error message, a flag and a list of ListObjectBean records, all
 * reached through plain getters and setters with no validation or conversion. Nearly every record
 * field is a String, identifiers such as id, userid and licid included, while quan alone is a
 * double; values are returned exactly as set. Unset references read as null, the flag as false and
 * quan as 0.0.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

public class SC_SPYLEntity {

    private String errMessage;
    /**
     * Reads false when setTerminalExistFlag is never called.
     */
    private boolean terminalExistFlag;
    /**
     * A list here, whereas SC_SPYLDetailEntity keeps a single record under the same name; the
     * reference is stored as passed and is null until set.
     */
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

    public static class ListObjectBean {

        /**
         * Kept as a String, while the ListObjectBean in SC_SPYLDetailEntity stores id as an int;
         * moving a value between them needs explicit conversion, e.g. Integer.parseInt("12") gives
         * 12, and a non-numeric string throws NumberFormatException.
         */
        private String id;
        private String idSecKey;
        private String licid;
        private String regno;
        private String mdsename;
        private String proenter;
        private String busid;
        private String typespf;
        private String mycode;
        private String codetype;
        private String savedate;
        private String userid;
        private String createtime;
        private String barcode;
        private String iscomplete;
        private String lotnumber;
        private String spfwdl;
        private String spfwzl;
        /**
         * The only non-String field: a double, so a fractional amount such as 2.5 is kept as is,
         * and a bean whose quan was never set reports 0.0.
         */
        private double quan;
        private String unit;

        /**
         * Returns null when unset, unlike the getter of the same name in
         * SC_SPYLDetailEntity.ListObjectBean, which returns an empty string.
         */
        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        /**
         * lotnumber has no counterpart in SC_SPYLDetailEntity.ListObjectBean; it is null until
         * setLotnumber is called.
         */
        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public double getQuan() {
            return quan;
        }

        public void setQuan(double quan) {
            this.quan = quan;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getLicid() {
            return licid;
        }

        public void setLicid(String licid) {
            this.licid = licid;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
            this.busid = busid;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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


        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }


        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
