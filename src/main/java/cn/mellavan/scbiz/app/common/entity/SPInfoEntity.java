/*
 * Carries a single-record result with two status pairs, msg with success and errMessage with
 * terminalExistFlag, plus one nested ListObjectBean that describes an item through text and
 * integer fields. The nested type is Serializable but the outer type is not, so only the record
 * can be written through Java object streams on its own. Values pass through setters and getters
 * unchanged, and no method ties one field to another.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.io.Serializable;

public class SPInfoEntity {

    private String msg;
    /**
     * success, msg and errMessage are set independently and nothing here keeps them consistent.
     * success may be true while errMessage is non-null if whoever fills the object sets them that
     * way.
     */
    private boolean success;
    private String errMessage;
    /**
     * Null until set. The setter keeps the given reference, so a record changed after
     * setListObject is also seen through getListObject.
     */
    private ListObjectBean listObject;
    private boolean terminalExistFlag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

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

    /**
     * Implements Serializable, and each field is a String or an int, both of which serialize, so
     * writing an instance needs nothing more. No serialVersionUID is declared, so the JVM computes
     * one from the class shape. Adding, removing or retyping a field changes that value, and bytes
     * written before the change then fail to read back.
     */
    public static class ListObjectBean implements Serializable {

        private String barcode;
        private String brand;
        /**
         * busid, id, licid and userid are primitive ints. Each reads 0 when never set, so 0 can't
         * be told apart from a missing value.
         */
        private int busid;
        private String codetype;
        private String createtime;
        private String foodtype;
        private int id;
        private String idSecKey;
        /**
         * Held as text rather than boolean and returned exactly as set, with no parsing.
         */
        private String iscomplete;
        private int licid;
        private String mdsename;
        private String ncovtype;
        private String packunit;
        private String proadd;
        private String proenter;
        /**
         * savedate and createtime are plain strings, and no date parsing or format check happens
         * here.
         */
        private String savedate;
        private String spfwdl;
        private String spfwzl;
        private String typespf;
        private String unit;
        private int userid;

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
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

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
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

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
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
