/*
 * Holds one result of a stock query: an error message, a terminal flag and a list of per-item
 * records. Each record counts goods moved in, out and off the shelf, alongside batch, barcode,
 * supplier and date text. The outer getter never hands back a null list. Each record works out its
 * remaining stock from three of its counts. Dates and type codes are kept as plain strings,
 * exactly as set, with no parsing or checking.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.ArrayList;
import java.util.List;

public class LT_SPKCEntity {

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
     * When no list has been set, a new empty ArrayList is built on every call and is not stored,
     * so items added to it are lost; code that builds a list must pass it to setListObject. Loops
     * over the result need no null check.
     */
    public List<ListObjectBean> getListObject() {
        return listObject==null?new ArrayList<ListObjectBean>():listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * One stock record. Its float counts default to 0 when never set, so getKcNum still gives a
     * number for a partially filled record.
     */
    public static class ListObjectBean {

        private String accounttype; //出入库类型
        private String barcode;
        private String createtime;
        private String fromtype;    //入库方式
        private String handledate;      //变动日期
        private String id;
        /**
         * innum, outnum and offnum are the only counts that feed getKcNum; the other four counts
         * are held but never combined.
         */
        private float innum;
        private String lotnumber;   //批次号
        private String mdsename;
        private float outnum;
        private String savedate;
        /**
         * Unlike the text ids in this record, userid is an int and reads 0 if never set.
         */
        private int userid;
        private float offnum;//下架量
        private float handelnum;//销毁量
        private float destroynum;//封存量
        private float recallnum;//召回量
        private String regdate;//生效日期
        private String supplyenter;
        private String quan;//	货品质量

        public float getOffnum() {
            return offnum;
        }

        public void setOffnum(float offnum) {
            this.offnum = offnum;
        }

        public float getHandelnum() {
            return handelnum;
        }

        public void setHandelnum(float handelnum) {
            this.handelnum = handelnum;
        }

        public float getDestroynum() {
            return destroynum;
        }

        public void setDestroynum(float destroynum) {
            this.destroynum = destroynum;
        }

        public float getRecallnum() {
            return recallnum;
        }

        public void setRecallnum(float recallnum) {
            this.recallnum = recallnum;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        /**
         * 库存量 = 入库量 - 出库量 - 下架量
         */
        public float getKcNum(){
            // Worked example: innum 10, outnum 3, offnum 2 gives 10 - 3 - 2 = 5. handelnum,
            // destroynum and recallnum take no part, and nothing clamps the result, so outnum 9
            // with the same other counts yields -1. Counts are floats, so fractional amounts such
            // as 2.5 pass straight through.
            return innum-outnum-offnum;
        }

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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getHandledate() {
            return handledate;
        }

        public void setHandledate(String handledate) {
            this.handledate = handledate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getInnum() {
            return innum;
        }

        public void setInnum(float innum) {
            this.innum = innum;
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

        public float getOutnum() {
            return outnum;
        }

        public void setOutnum(float outnum) {
            this.outnum = outnum;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
