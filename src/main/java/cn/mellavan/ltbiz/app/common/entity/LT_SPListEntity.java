/*
 * Carries a goods list result: an error message, a terminal flag and a list of goods records with
 * barcode, name, supplier, unit, category and type text. Several getters reshape the stored text
 * on the way out. Category and unit name turn null into an empty string. The creation time is
 * returned either raw or passed through TimeTools.getDay, depending on SystemConfig.EVN. Setters
 * store their argument untouched, so reading a value and setting it back can change what is
 * stored.
 */
package cn.mellavan.ltbiz.app.common.entity;

import cn.mellavan.common.constant.SystemConfig;
import cn.mellavan.common.util.TimeTools;

import java.util.List;

public class LT_SPListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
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

    /**
     * Unlike the stock entity, this returns null when no list has been set, so callers must check
     * before iterating.
     */
    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * One goods record; every field is a String, the ids and user id included.
     */
    public static class ListObjectBean {

        private String barcode;
        private String busid;
        private String codetype;
        private String createtime;
        private String id;
        private String idSecKey;
        private String iscomplete;
        private String licid;
        private String mdsename;
        private String proenter;
        private String savedate;
        private String typespf;
        private String userid;
        private String spfwdl;//货物分类
        private String unit;

        private String proadd;//供货商地址
        private String brand;//品牌
        /**
         * Stored here but read and written through getUnitzw and setUnitzw. Code that maps by
         * field name sees unitName, while code that maps by accessor name sees unitzw.
         */
        private String unitName;//货物单位中文名
        private String ncovtype;//是否疑是冷链新冠病毒污染食品
        private String foodtype;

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

        /**
         * Null becomes an empty string, so the unit can be shown or joined to other text without a
         * check. An empty stored value and a missing one read the same.
         */
        public String getUnitzw() {
            return unitName==null?"":unitName;
        }

        public void setUnitzw(String unitzw) {
            this.unitName = unitzw;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        /**
         * Same null-to-empty rule as getUnitzw; the other text getters in this record still return
         * null when the field is unset.
         */
        public String getSpfwdl() {
            return spfwdl==null?"":spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
            this.busid = busid;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getCreatetime() {
            // The stored text is returned as is only when SystemConfig.EVN equals 6. For any other
            // value it goes through TimeTools.getDay on each call. The field keeps its original
            // form, so the reshaping is repeated on every read.
            return SystemConfig.EVN==6?createtime: TimeTools.getDay(createtime);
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

}
