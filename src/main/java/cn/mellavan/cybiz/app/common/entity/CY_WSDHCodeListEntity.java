/*
 * Holds a response whose single listObject pairs two records: a DataBean with enterprise details
 * and a FoodBean with product details such as barcode, name, unit and prices. The outer class adds
 * the error message and terminal flag in the same shape as CY_UserInfoResult. ListObjectBean only
 * bundles the two references. Every accessor copies one field with no default, so each String
 * reads null and each int reads 0 until set.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_WSDHCodeListEntity {

    private String errMessage;
    /**
     * A single object, unlike the List used in CY_WSDHGHSListEntity. getData and getFood may each
     * return null, so both need checking before their fields are read.
     */
    private ListObjectBean listObject;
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

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    /**
     * Holds only the data and food references. Nothing here links the two records, so a FoodBean's
     * busid, licid or userid is never checked against the DataBean beside it.
     */
    public static class ListObjectBean {

        private DataBean data;
        private FoodBean food;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public FoodBean getFood() {
            return food;
        }

        public void setFood(FoodBean food) {
            this.food = food;
        }

        /**
         * Product record whose mdsename and barcode fields have the same names and String type as
         * those in CY_WSDH_DataEntity, so values can be copied across one to one. Prices and dates
         * stay as Strings.
         */
        public static class FoodBean {

            private String barcode;
            /**
             * busid, id, licid and userid are ints, so a missing value reads 0, which cannot be
             * told apart from a real 0.
             */
            private int busid;
            private String codetype;
            private String createtime;
            private String foodtype;
            private int id;
            private String idSecKey;
            private String iscomplete;
            private int licid;
            private String mdsename;
            private String proenter;
            /**
             * savedate and createtime are raw strings. No method here parses them, so any date
             * comparison must parse them first.
             */
            private String savedate;
            /**
             * spfwdl, spfwxl and spfwzl are three separate strings, with the same dl, xl and zl
             * suffixes as UserBean's regaddr fields. No method here joins or checks them.
             */
            private String spfwdl;
            private String spfwxl;
            private String spfwzl;
            private String typespf;
            private String unit;
            private int userid;
            /**
             * Both prices are Strings, so arithmetic needs parsing first, for example new
             * BigDecimal("12.50") rather than joining the strings. A null price cannot be parsed
             * and has to be checked before the call.
             */
            private String wholesaleprice;
            private String retailprice;

            /**
             * Returns the stored string as is, null or empty included. No formatting or default is
             * applied.
             */
            public String getWholesaleprice() {
                return wholesaleprice;
            }

            public void setWholesaleprice(String wholesaleprice) {
                this.wholesaleprice = wholesaleprice;
            }

            public String getRetailprice() {
                return retailprice;
            }

            public void setRetailprice(String retailprice) {
                this.retailprice = retailprice;
            }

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

        /**
         * Enterprise record whose field names, such as addr, busid, entname, enttype, fzr, phone
         * and regno, match fields in CY_UserInfoResult's UserBean. It holds only that subset and
         * keeps id and userid as ints where UserBean keeps Strings, so copying between the two
         * needs conversion.
         */
        public static class DataBean {

            private String addr;
            private int busid;
            private String createtime;
            private String entname;
            private String enttype;
            private String fzr;
            /**
             * id, busid, licid and userid are ints, so each reads 0 when absent.
             */
            private int id;
            private String idSecKey;
            private String iscomplete;
            private int licid;
            /**
             * phone is kept as an unchecked String, so any format a caller expects is not enforced
             * here.
             */
            private String phone;
            private String regno;
            private int userid;

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }

            public int getBusid() {
                return busid;
            }

            public void setBusid(int busid) {
                this.busid = busid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getEntname() {
                return entname;
            }

            public void setEntname(String entname) {
                this.entname = entname;
            }

            public String getEnttype() {
                return enttype;
            }

            public void setEnttype(String enttype) {
                this.enttype = enttype;
            }

            public String getFzr() {
                return fzr;
            }

            public void setFzr(String fzr) {
                this.fzr = fzr;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
