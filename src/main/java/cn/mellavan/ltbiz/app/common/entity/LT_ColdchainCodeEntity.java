/*
 * Wraps a list of ListObjectBean records with an error message, a boolean flag and an int total.
 * Here total sits on the outer object beside the list, unlike LT_ColdStorageEntity, where it sits
 * inside ListObjectBean. Nothing keeps total equal to the list size. Every field of the record
 * bean is a String, including id and userid, and that bean implements Serializable.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class LT_ColdchainCodeEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Starts at 0. Its setter is independent of setListObject, so a total of 5 alongside a null or
     * empty listObject is a possible state.
     */
    private int total;
    /**
     * Null until setListObject runs; the reference is stored without copying.
     */
    private List<ListObjectBean> listObject;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * No serialVersionUID is declared, so the JVM-computed version changes whenever the field set
     * changes, and streams written before such a change fail to deserialize. All fields are
     * Strings, which serialize.
     */
    public static class ListObjectBean implements Serializable {

        private String barcode;
        private String createdate;
        private String id;
        private String idSecKey;
        private String lotnumber;
        private String mdsename;
        private String purchaseid;
        /**
         * qrcode and qrcodekey are separate Strings; nothing here links or checks one against the
         * other.
         */
        private String qrcode;
        private String qrcodekey;
        /**
         * userid is a String here, while other beans in this package keep userid as an int, so
         * comparing them needs a conversion such as Integer.parseInt.
         */
        private String userid;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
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

        public String getPurchaseid() {
            return purchaseid;
        }

        public void setPurchaseid(String purchaseid) {
            this.purchaseid = purchaseid;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getQrcodekey() {
            return qrcodekey;
        }

        public void setQrcodekey(String qrcodekey) {
            this.qrcodekey = qrcodekey;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
