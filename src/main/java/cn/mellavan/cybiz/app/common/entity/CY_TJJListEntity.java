/*
 * Holds a counted list result: an error message, a flag, an int total and a list of ListObjectBean
 * records, each behind a plain getter and setter. total is stored independently of the list, so
 * nothing keeps it equal to the list's size. For example, a total of 30 with 10 records in
 * listObject is a valid state here. Setters neither validate nor copy.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_TJJListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Primitive int, so it reads 0 before setTotal is called. It is not derived from listObject,
     * and the list may be null while total is nonzero.
     */
    private int total;
    /**
     * The list given to setListObject is returned by reference, so changes the caller makes after
     * setting it are visible through getListObject.
     */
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Same shape as CY_TJJUpdateEntity.ListObjectBean, plus savedate.
     */
    public static class ListObjectBean {

        private String mycode;
        private String accounttype;
        /**
         * Held as text rather than a boolean, so the caller decides what its values mean.
         */
        private String isvalid;
        /**
         * validquan and quan are separate ints with no rule tying them, so nothing here stops
         * validquan from exceeding quan or going negative.
         */
        private int validquan;
        private String lotnumber;
        private String useman;
        private String typespf;
        /**
         * regdate, like createtime and savedate, is plain text with no parsing or format check.
         */
        private String regdate;
        private String userange;
        /**
         * An int here as in the SPYL record classes, but a String in
         * CY_SPYLEntity2.ListObjectBean, so copying between them needs conversion.
         */
        private int userid;
        private String createtime;
        private String brand;
        /**
         * A long, wider than the int ids of the SPYL record classes. Assigning it to those needs a
         * narrowing cast, which silently truncates values above Integer.MAX_VALUE.
         */
        private long id;
        private int quan;
        private String mdsename;
        private String barcode;
        private String idSecKey;
        private String savedate;

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getMycode() {
            return mycode;
        }

        public void setMycode(String mycode) {
            this.mycode = mycode;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public int getValidquan() {
            return validquan;
        }

        public void setValidquan(int validquan) {
            this.validquan = validquan;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getUseman() {
            return useman;
        }

        public void setUseman(String useman) {
            this.useman = useman;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
    }
}
