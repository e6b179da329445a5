/*
 * Carries an error message together with a list of product records. Each record is a
 * ListObjectBean whose fields are all Strings with a plain getter and setter. No method transforms
 * data, and each getter returns the stored value or null. Nothing links errMessage to listObject,
 * so a caller can find a message and rows together, or neither.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

/**
 * Does not implement Serializable, unlike ReportingEntity, so instances cannot be written with
 * Java object serialization.
 */
public class SC_CPGLEntity {

    /**
     * Null when unset. The class treats neither null nor an empty message as success or failure;
     * interpreting it is left to the caller.
     */
    private String errMessage;
    /**
     * Stored and returned by reference, so an absent list is null rather than empty.
     */
    private List<ListObjectBean> listObject;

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
     * Shares its simple name with the nested class in SC_CPGLUpdateRecordEntity, but it is a
     * different type with different fields, so an import has to name the right outer class.
     */
    public static class ListObjectBean {

        /**
         * A String here, whereas DataBean and MeProductBean store id as an int.
         */
        private String id;
        private String userid;
        private String proadd;
        private String typespf;
        private String mdsename;
        private String matids;
        /**
         * Text here, while MeProductBean stores packquan as an int. Moving a value across needs
         * Integer.parseInt: "12" becomes 12, while "" or "abc" throws NumberFormatException.
         */
        private String packquan;
        private String packunit;
        private String unit;
        private String savedate;
        private String codetype;
        private String datetype;
        private String barcode;
        private String createtime;
        private String frontpath;
        private String sidepath;
        private String backpath;
        private String brandpath;
        private String idSecKey;

        /**
         * Returns null when unset, whereas MeProductBean.getProadd returns "" in the same case.
         */
        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getBackpath() {
            return backpath;
        }

        public void setBackpath(String backpath) {
            this.backpath = backpath;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrandpath() {
            return brandpath;
        }

        public void setBrandpath(String brandpath) {
            this.brandpath = brandpath;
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

        public String getDatetype() {
            return datetype;
        }

        public void setDatetype(String datetype) {
            this.datetype = datetype;
        }

        public String getFrontpath() {
            return frontpath;
        }

        public void setFrontpath(String frontpath) {
            this.frontpath = frontpath;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMatids() {
            return matids;
        }

        public void setMatids(String matids) {
            this.matids = matids;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getPackquan() {
            return packquan;
        }

        public void setPackquan(String packquan) {
            this.packquan = packquan;
        }

        public String getPackunit() {
            return packunit;
        }

        public void setPackunit(String packunit) {
            this.packunit = packunit;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getSidepath() {
            return sidepath;
        }

        public void setSidepath(String sidepath) {
            this.sidepath = sidepath;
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

        /**
         * Passes the value through like every other getter in this class; none of them substitutes
         * a default.
         */
        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }
    }
}
