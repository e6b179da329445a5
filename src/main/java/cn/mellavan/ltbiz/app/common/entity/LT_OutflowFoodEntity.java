/*
 * Carries a list of outbound item records beside an error message and a terminal flag. Each item
 * stores only strings, its weight included, and is filled and read through setter and getter
 * pairs. Three getters replace null with an empty string, and the other getters hand back the
 * stored value as is, null included. Only the nested item type is Serializable.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level fields start as null, null and false until a setter runs.
 */
public class LT_OutflowFoodEntity {
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * The getter returns this same list reference, so changes made through it alter the holder's
     * contents.
     */
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Serializable with no declared serialVersionUID, so the default ID follows the field set and
     * changes when fields are added or removed.
     */
    public static class ListObjectBean implements Serializable {
        private String barcode;
        private String batchno;
        private String coldstorage;
        private String coldstorageenterprise;
        private String commodityname;
        private String customname;
        private String disinfectno;
        private String disinfectpicpath;
        private String enterprise;
        /**
         * id, userid and the order and batch fields are strings, so no numeric range applies to
         * them.
         */
        private String id;
        private String idSecKey;
        private String lotnumber;   // 批次号
        private String orderno;
        /**
         * Weight is a String here, unlike the float weights in the inflow item; this class does no
         * parsing, so any number format check falls to callers.
         */
        private String outweight;
        private String productname;
        private String producttype;
        private String regdate;
        private String regno;
        private String specification;
        private String tocoldstorage; // 冷库代码
        private String tocoldstorageenterprise;
        private String toenterprise;
        private String toprovince;
        private String userid;
        private String username;

        public String getDisinfectno() {
            return disinfectno;
        }

        public void setDisinfectno(String disinfectno) {
            this.disinfectno = disinfectno;
        }

        /**
         * Stored as a plain string with no check on its content.
         */
        public String getDisinfectpicpath() {
            return disinfectpicpath;
        }

        public void setDisinfectpicpath(String disinfectpicpath) {
            this.disinfectpicpath = disinfectpicpath;
        }

        /**
         * Null maps to an empty string, so a lot number never reads as null; an explicit empty
         * value and an unset one look the same.
         */
        public String getLotnumber() {
            return lotnumber == null ? "" : lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        /**
         * Same null-to-empty mapping as the lot number.
         */
        public String getCommodityname() {
            return commodityname == null ? "" : commodityname;
        }

        public void setCommodityname(String commodityname) {
            this.commodityname = commodityname;
        }

        /**
         * Regno uses the same mapping; batchno, barcode and the other plain getters, by contrast,
         * can return null.
         */
        public String getRegno() {
            return regno == null ? "" : regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        /**
         * Batchno and lotnumber are separate fields, and only lotnumber gets the null-to-empty
         * mapping, so code that switches between them must handle null here.
         */
        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public String getColdstorage() {
            return coldstorage;
        }

        public void setColdstorage(String coldstorage) {
            this.coldstorage = coldstorage;
        }

        public String getColdstorageenterprise() {
            return coldstorageenterprise;
        }

        public void setColdstorageenterprise(String coldstorageenterprise) {
            this.coldstorageenterprise = coldstorageenterprise;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(String enterprise) {
            this.enterprise = enterprise;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Returned exactly as stored, with no trimming and no null substitution.
         */
        public String getOutweight() {
            return outweight;
        }

        public void setOutweight(String outweight) {
            this.outweight = outweight;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        /**
         * The to-prefixed fields are kept apart from coldstorage and enterprise, so each item
         * holds both sets of values side by side.
         */
        public String getTocoldstorage() {
            return tocoldstorage;
        }

        public void setTocoldstorage(String tocoldstorage) {
            this.tocoldstorage = tocoldstorage;
        }

        public String getTocoldstorageenterprise() {
            return tocoldstorageenterprise;
        }

        public void setTocoldstorageenterprise(String tocoldstorageenterprise) {
            this.tocoldstorageenterprise = tocoldstorageenterprise;
        }

        public String getToenterprise() {
            return toenterprise;
        }

        public void setToenterprise(String toenterprise) {
            this.toenterprise = toenterprise;
        }

        public String getToprovince() {
            return toprovince;
        }

        public void setToprovince(String toprovince) {
            this.toprovince = toprovince;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
