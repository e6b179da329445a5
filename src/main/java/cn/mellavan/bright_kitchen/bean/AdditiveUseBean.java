/*
 * Holds a result made of an error message, a boolean flag, an int total and a list of
 * ListObjectBean records, each a flat set of String and numeric fields. Nothing here is computed:
 * every getter returns the stored field unchanged, so String fields and listObject can come back
 * null. Unlike ActionTestBean, neither class implements Serializable.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class AdditiveUseBean {

    private String errMessage;
    /**
     * Kept separately from listObject; nothing here ties it to listObject.size(), so the two are
     * free to differ.
     */
    private int total;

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
        // Returns null when no message was set, unlike ActionTestBean.getErrMessage, which maps
        // null to an empty string.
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
     * Declared after the accessors that use it; as a primitive it reads false until set.
     */
    private boolean terminalExistFlag;

    /**
     * Null until setListObject is called; the getter returns this same list reference, not a copy.
     */
    private List<ListObjectBean> listObject;

    /**
     * A flat record with the same field names and types as AdditiveUseDetailsBean.ListObjectBean.
     * It is a separate class, though, so a field added to one is not present in the other, and
     * instances cannot be assigned from one to the other.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String brand;
        private String createtime;
        /**
         * A long, unlike the int id in ActionTestBean.QuesListBean, so ids above Integer.MAX_VALUE
         * fit here.
         */
        private long id;
        private String idSecKey;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private String mycode;
        /**
         * quan and validquan are independent ints that default to 0; no rule here keeps validquan
         * at or below quan.
         */
        private int quan;
        private String regdate;
        private String savedate;
        private String typespf;
        private String useman;
        private String userange;
        /**
         * An int that defaults to 0 when never set, so an absent value cannot be told apart from a
         * stored 0.
         */
        private int userid;
        private int validquan;

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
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

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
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

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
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

        public String getUseman() {
            return useman;
        }

        public void setUseman(String useman) {
            this.useman = useman;
        }

        public String getUserange() {
            return userange;
        }

        public void setUserange(String userange) {
            this.userange = userange;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getValidquan() {
            return validquan;
        }

        public void setValidquan(int validquan) {
            this.validquan = validquan;
        }
    }
}
