/*
 * Holds a list-style result: an error message, a flag and a list of ListObjectBean records, all
 * kept as mutable fields behind getters and setters that neither validate nor copy. The list
 * passed to setListObject is the same object getListObject hands back, so the caller and this
 * object share it. Before any setter runs, errMessage and listObject are null and
 * terminalExistFlag is false.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_SPYLEntity {

    private String errMessage;

    private boolean terminalExistFlag;

    /**
     * This field holds a list, where CY_SPYLDetailEntity and CY_SPYLEntity2 hold a single record
     * under the same name. Null and empty are distinct states, and iterating a null list throws
     * NullPointerException.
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

    /**
     * Same fields and types as CY_SPYLDetailEntity.ListObjectBean minus proadd and brand. Its
     * int-typed busid, id, licid and userid differ from CY_SPYLEntity2.ListObjectBean, where the
     * matching fields are Strings and busid is absent.
     */
    public static class ListObjectBean {

        private String barcode;
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0; the
         * same holds for id, licid and userid.
         */
        private int busid;
        private String codetype;
        /**
         * Timestamps here and in savedate are held as Strings with no parsing, so the caller has
         * to order or compare them.
         */
        private String createtime;
        private int id;
        private String idSecKey;
        private String iscomplete;
        private int licid;
        private String mdsename;
        private String mycode;
        private String proenter;
        private String regno;
        private String savedate;
        private String spfwdl;
        private String typespf;
        private String unit;
        private int userid;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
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

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public int getLicid() {
            return licid;
        }

        public void setLicid(int licid) {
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

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
