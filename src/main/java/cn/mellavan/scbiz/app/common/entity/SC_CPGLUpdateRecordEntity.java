/*
 * Holds an error message, a boolean flag and a single ListObjectBean that pairs one MeProductBean
 * with a list of DataBean records. Callers reach the data through chained getters such as
 * getListObject().getMeProduct().getBrand(), and any link in that chain can be null because
 * nothing is initialised. The int fields (id, userid, busid, licid, packquan) default to 0, so an
 * unset value reads as 0. Three MeProductBean getters map a null field to "", and every other
 * getter returns the stored value as it is.
 */
package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

/**
 * Does not implement Serializable and has only the default constructor.
 */
public class SC_CPGLUpdateRecordEntity {

    /**
     * Independent of terminalExistFlag and listObject: setting a message changes neither.
     */
    private String errMessage;
    /**
     * A single object here, not a list as in SC_CPGLEntity, even though the field and the nested
     * type share names with it.
     */
    private ListObjectBean listObject;
    /**
     * A primitive boolean, so it is false until setTerminalExistFlag(true) is called and cannot
     * represent an unknown state.
     */
    private boolean terminalExistFlag;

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

    /**
     * Named with the is- prefix, so JavaBean introspection reports a boolean property named
     * terminalExistFlag.
     */
    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    /**
     * Groups one product with a list of data rows. The two are stored independently, and no code
     * compares DataBean fields with those of meProduct.
     */
    public static class ListObjectBean {

        private MeProductBean meProduct;
        /**
         * Null until setData is called, and stored and returned by reference, not copied.
         */
        private List<DataBean> data;

        public MeProductBean getMeProduct() {
            return meProduct;
        }

        public void setMeProduct(MeProductBean meProduct) {
            this.meProduct = meProduct;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of data, mixing int identifiers with String attributes.
         */
        public static class DataBean {

            /**
             * These four int ids default to 0 when absent, so an unset id cannot be told apart
             * from a real id of 0.
             */
            private int id;
            private int userid;
            private int busid;
            private int licid;
            private String proenter;
            private String typespf;
            private String mdsename;
            private String savedate;
            private String codetype;
            private String spfwdl;
            private String mycode;
            private String barcode;
            private String regno;
            /**
             * Kept as a String rather than a boolean, so values such as "1", "true" or "Y" are
             * stored as they are and none is interpreted here.
             */
            private String iscomplete;
            private String createtime;
            private String unit;
            private String idSecKey;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public int getBusid() {
                return busid;
            }

            public void setBusid(int busid) {
                this.busid = busid;
            }

            public int getLicid() {
                return licid;
            }

            public void setLicid(int licid) {
                this.licid = licid;
            }

            public String getProenter() {
                return proenter;
            }

            public void setProenter(String proenter) {
                this.proenter = proenter;
            }

            public String getTypespf() {
                return typespf;
            }

            public void setTypespf(String typespf) {
                this.typespf = typespf;
            }

            public String getMdsename() {
                return mdsename;
            }

            public void setMdsename(String mdsename) {
                this.mdsename = mdsename;
            }

            public String getSavedate() {
                return savedate;
            }

            public void setSavedate(String savedate) {
                this.savedate = savedate;
            }

            public String getCodetype() {
                return codetype;
            }

            public void setCodetype(String codetype) {
                this.codetype = codetype;
            }

            public String getSpfwdl() {
                return spfwdl;
            }

            public void setSpfwdl(String spfwdl) {
                this.spfwdl = spfwdl;
            }

            public String getMycode() {
                return mycode;
            }

            public void setMycode(String mycode) {
                this.mycode = mycode;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            public String getIscomplete() {
                return iscomplete;
            }

            public void setIscomplete(String iscomplete) {
                this.iscomplete = iscomplete;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }
        }

        /**
         * The product half of the pair. Its field names overlap with SC_CPGLEntity.ListObjectBean,
         * but some types differ: id, userid and packquan are ints here.
         */
        public static class MeProductBean {

            private int id;
            private int userid;
            private String proenter;
            private String proadd;
            private String typespf;
            private String mdsename;
            private String savedate;
            private String codetype;
            private String barcode;
            private String matids;
            private String createtime;
            private String frontpath;
            private String sidepath;
            private String backpath;
            private String spfwdl;
            /**
             * An int, so it cannot represent a missing value. An unset packquan reads as 0, and
             * negative counts are accepted unchanged.
             */
            private int packquan;
            private String brand;
            private String packunit;
            private String unit;
            private String brandpath;
            private String datetype;
            private String idSecKey;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getProenter() {
                return proenter;
            }

            public void setProenter(String proenter) {
                this.proenter = proenter;
            }

            /**
             * Maps null to "", so callers can concatenate or call length() without a null check:
             * an unset proadd yields "" with length 0. The field itself still holds null, and
             * setProadd(null) followed by this getter also returns "".
             */
            public String getProadd() {
                return proadd == null ? "" : proadd;
            }

            public void setProadd(String proadd) {
                this.proadd = proadd;
            }

            /**
             * Same null-to-empty rule as getProadd, so an explicitly empty value and an unset one
             * read the same.
             */
            public String getTypespf() {
                return typespf == null ? "" : typespf;
            }

            public void setTypespf(String typespf) {
                this.typespf = typespf;
            }

            /**
             * Unlike the two getters above, returns null when unset, so code that treats every
             * text getter alike can still hit a NullPointerException here.
             */
            public String getMdsename() {
                return mdsename;
            }

            public void setMdsename(String mdsename) {
                this.mdsename = mdsename;
            }

            public String getSavedate() {
                return savedate;
            }

            public void setSavedate(String savedate) {
                this.savedate = savedate;
            }

            public String getCodetype() {
                return codetype;
            }

            public void setCodetype(String codetype) {
                this.codetype = codetype;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getMatids() {
                return matids;
            }

            public void setMatids(String matids) {
                this.matids = matids;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getFrontpath() {
                return frontpath;
            }

            public void setFrontpath(String frontpath) {
                this.frontpath = frontpath;
            }

            public String getSidepath() {
                return sidepath;
            }

            public void setSidepath(String sidepath) {
                this.sidepath = sidepath;
            }

            public String getBackpath() {
                return backpath;
            }

            public void setBackpath(String backpath) {
                this.backpath = backpath;
            }

            public String getSpfwdl() {
                return spfwdl;
            }

            public void setSpfwdl(String spfwdl) {
                this.spfwdl = spfwdl;
            }

            /**
             * Returns the int as it was stored, or 0 if setPackquan was never called.
             */
            public int getPackquan() {
                return packquan;
            }

            public void setPackquan(int packquan) {
                this.packquan = packquan;
            }

            /**
             * The third getter with the null-to-empty rule. getBrandpath, by contrast, still
             * returns null when brandpath is unset.
             */
            public String getBrand() {
                return brand == null ? "" : brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getPackunit() {
                return packunit;
            }

            public void setPackunit(String packunit) {
                this.packunit = packunit;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getBrandpath() {
                return brandpath;
            }

            public void setBrandpath(String brandpath) {
                this.brandpath = brandpath;
            }

            public String getDatetype() {
                return datetype;
            }

            public void setDatetype(String datetype) {
                this.datetype = datetype;
            }

            /**
             * A plain pass-through. The same field appears in every record class here, and none of
             * these classes reads it.
             */
            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }
        }
    }
}
