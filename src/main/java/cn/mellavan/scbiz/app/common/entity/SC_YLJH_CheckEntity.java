/*
 * Holds a result wrapper with the same three top-level members as SC_YLJHUpdateEntity2, but its
 * nested ListObjectBean is a different, flat record of fifteen String fields. Everything is plain
 * mutable state with getters and setters and no checks, so each value reads back exactly as
 * written, and a new instance starts with null references and a false flag.
 */
package cn.mellavan.scbiz.app.common.entity;

public class SC_YLJH_CheckEntity {

    /**
     * This field's type is this class's own nested ListObjectBean, which shares its simple name
     * with the one in SC_YLJHUpdateEntity2; code using both must qualify the name with the outer
     * class, or one import hides the other.
     */
    public ListObjectBean listObject;
    /**
     * Primitive, so false until set and never null.
     */
    public boolean terminalExistFlag;
    public String errMessage;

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
     * Single flat record, not a list despite its use in listObject; there are no sub-objects, so
     * one null check on listObject is enough before reading fields.
     */
    public static class ListObjectBean {
        public String barcode;
        public String brand;
        public String createtime;
        public String id;
        public String idSecKey;
        /**
         * A String, not a boolean, so null, empty and any text are all possible; compare with
         * equals.
         */
        public String iscomplete;
        public String mdsename;
        public String proadd;
        public String proenter;
        public String savedate;
        public String spfwdl;
        public String spfwzl;
        public String typespf;
        public String unit;
        public String userid;

        /**
         * The spfwzl accessors come before barcode's; declaration order does not affect behaviour.
         */
        public String getSpfwzl() {
            return spfwzl;
        }

        public void setSpfwzl(String spfwzl) {
            this.spfwzl = spfwzl;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
