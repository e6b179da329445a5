/*
 * Holds a single-record result in which every value of the nested record is a String, including
 * id, licid and userid, which the other result types keep as int. Fields in both classes are
 * public and also have getters and setters. Both routes read and write the same storage, so a
 * direct assignment is seen by the getter at once. No method converts, checks or copies, so
 * calling code handles any numeric conversion of these Strings and any null check.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_SPYLEntity2 {

    /**
     * Public, like terminalExistFlag and listObject, so it can be set without setErrMessage; the
     * setter adds nothing beyond the assignment.
     */
    public String errMessage;
    public boolean terminalExistFlag;
    /**
     * One record rather than a list, matching CY_SPYLDetailEntity but not CY_SPYLEntity; it stays
     * null until assigned.
     */
    public ListObjectBean listObject;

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
     * Covers the CY_SPYLDetailEntity.ListObjectBean fields except busid, adds ncovtype, ncovdl,
     * spfwzl and ncovzl, and stores all of them as Strings. Copying from the int-typed record
     * classes therefore needs an explicit conversion such as String.valueOf. Copying the other way
     * needs parsing such as Integer.parseInt, which throws NumberFormatException on non-numeric
     * text.
     */
    public static class ListObjectBean {

        public String barcode;
        public String codetype;
        public String createtime;
        /**
         * A String, so an unset id is null rather than 0, unlike the int id in the other record
         * classes.
         */
        public String id;
        public String idSecKey;
        public String iscomplete;
        public String licid;
        public String mdsename;
        public String mycode;
        public String proenter;
        public String regno;
        public String savedate;
        public String unit;
        /**
         * Like id, this is null when unset, and any text is accepted without a numeric check.
         */
        public String userid;
        public String typespf;
        /**
         * ncovtype, ncovdl and ncovzl have no matching field in the other result classes here, so
         * those classes cannot carry these values.
         */
        public String ncovtype;
        public String spfwdl;
        public String ncovdl;
        /**
         * spfwzl is likewise found only here, while spfwdl above also exists in the other SPYL
         * record classes.
         */
        public String spfwzl;
        public String ncovzl;
        public String proadd;
        public String brand;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getLicid() {
            return licid;
        }

        public void setLicid(String licid) {
            this.licid = licid;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getNcovdl() {
            return ncovdl;
        }

        public void setNcovdl(String ncovdl) {
            this.ncovdl = ncovdl;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        public String getNcovzl() {
            return ncovzl;
        }

        public void setNcovzl(String ncovzl) {
            this.ncovzl = ncovzl;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }
}
