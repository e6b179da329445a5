/*
 * Holds a result made of a flag, an error message, a count, a type string and a list of row
 * records. Each row is a flat set of string fields behind plain getters and setters. No method
 * computes or checks anything, so every value comes back exactly as it was stored. The nested row
 * class is serializable and the outer holder is not, so only individual rows can go through
 * standard Java serialization.
 */
package cn.mellavan.module.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are private, so code outside this class can reach them only through the accessors. Unset
 * fields read as false, null or zero.
 */
public class GoodHandleEntity {

    /**
     * Defaults to false. Nothing in this class ever sets it.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Kept apart from listObject and never recomputed from it. A total of 25 alongside a list of
     * 10 rows is a state this class accepts.
     */
    private int total;
    /**
     * Separate from the handletype on each row. Setting one never changes the others.
     */
    private String handletype;
    /**
     * Null until set. The getter hands back this same list reference, so adding to or clearing the
     * returned list changes what this object holds.
     */
    private List<RowsBean> listObject;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getHandletype() {
        return handletype;
    }

    public void setHandletype(String handletype) {
        this.handletype = handletype;
    }

    public List<RowsBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<RowsBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested, so rows can be created without an outer instance. Serializable works here
     * because every field is a String. Adding a field of a non-serializable type would make
     * writing a row fail with NotSerializableException.
     */
    public static class RowsBean implements Serializable{

        /**
         * Every row value is kept as a raw string, including the date-like ones: handledate,
         * createtime and savedate. Nothing parses, trims or validates them, so any conversion and
         * its failure cases fall to the caller.
         */
        private String addr;
        private String enforcer;
        private String idSecKey;
        private String id;
        private String userid;
        private String handledate;
        private String mdsename;
        private String lotnumber;
        private String barcode;
        private String reason;
        private String handletype;
        private String optname;
        private String typespf;
        private String createtime;
        private String savedate;
        /**
         * Held as text, not a number. A non-numeric or empty value is stored just the same, and
         * arithmetic needs a parse by the caller.
         */
        private String quan;
        private String foodtype;
        private String witness;
        /**
         * The accessors use this spelling, getPicth and setPicth, so any code that maps by name
         * must use it as written.
         */
        private String picth;

        public String getWitness() {
            return witness;
        }

        public void setWitness(String witness) {
            this.witness = witness;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getEnforcer() {
            return enforcer;
        }

        public void setEnforcer(String enforcer) {
            this.enforcer = enforcer;
        }

        public String getPicth() {
            return picth;
        }

        public void setPicth(String picth) {
            this.picth = picth;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public String getHandledate() {
            return handledate;
        }

        public void setHandledate(String handledate) {
            this.handledate = handledate;
        }

        public String getHandletype() {
            return handletype;
        }

        public void setHandletype(String handletype) {
            this.handletype = handletype;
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

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getOptname() {
            return optname;
        }

        public void setOptname(String optname) {
            this.optname = optname;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
