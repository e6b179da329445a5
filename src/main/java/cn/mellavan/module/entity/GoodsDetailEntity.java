/*
 * Wraps one detail record together with a flag and an error message. The record is a flat group of
 * string fields with matching getters and setters and no logic. Every field here is public, so a
 * value can be read or changed directly as well as through the accessors, and both paths touch the
 * same storage.
 */
package cn.mellavan.module.entity;

public class GoodsDetailEntity {

    /**
     * Null until set. getData returns this same object, so edits to the returned record show up in
     * this holder.
     */
    public DataBean data;
    /**
     * False until assigned. Neither this class nor the record ever sets it.
     */
    public boolean terminalExistFlag;
    /**
     * Null when never assigned. It is not derived from the flag or filled in anywhere here.
     */
    public String errMessage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested record with no link back to the holder, so an instance can be built and used
     * on its own. It does not implement Serializable.
     */
    public static class DataBean {

        /**
         * Every value is a raw string, including createtime and savedate. Nothing parses or checks
         * them, so an empty or malformed value is stored exactly as given.
         */
        public String barcode;
        public String brand;
        public String createtime;
        public String id;
        public String idSecKey;
        /**
         * A string, not a boolean. Callers must decide truth by comparing its text, and null or
         * empty are both possible.
         */
        public String iscomplete;
        public String mdsename;
        public String proadd;
        public String proenter;
        public String savedate;
        public String spfwdl;
        public String typespf;
        public String unit;
        public String userid;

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
