/*
 * Holds the result of a warehouse check query: a terminal-exists flag, an error message, a total
 * and two separate lists of RowsBean records, each record made of string fields. Every method only
 * stores or returns a field, with no checks or conversion. RowsBean implements Serializable while
 * the outer class does not. The total and rows fields are public, so they can be read or written
 * directly as well as through their accessors.
 */
package cn.mellavan.module.entity;

import java.io.Serializable;
import java.util.List;

public class WarehouseCheckEntity {

    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Public, so a direct assignment and setTotal reach the same field. It is not derived from the
     * size of either list.
     */
    public int total;
    /**
     * rows and listObject are independent fields of the same element type. Filling one leaves the
     * other null, so a reader must use the getter that matches the list the caller actually set.
     */
    public List<RowsBean> rows;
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

    public List<RowsBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<RowsBean> listObject) {
        this.listObject = listObject;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a public String, including id and userid, which SnapListEntity keeps as int.
     * A value such as "42" therefore stays text, and any unset field reads as null.
     */
    public static class RowsBean implements Serializable {

        /**
         * The getters and setters below touch only these public fields, so code may use either
         * path to reach the same value.
         */
        public String createtime;
        public String delegateentname;
        public String delegateregno;
        public String expressuserid;
        public String id;
        public String idSecKey;
        public String inexpressent;
        public String itemtype;
        public String mslogisticno;
        public String type;
        public String typenumber;
        public String userid;
        public String warehouseid;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDelegateentname() {
            return delegateentname;
        }

        public void setDelegateentname(String delegateentname) {
            this.delegateentname = delegateentname;
        }

        public String getDelegateregno() {
            return delegateregno;
        }

        public void setDelegateregno(String delegateregno) {
            this.delegateregno = delegateregno;
        }

        public String getExpressuserid() {
            return expressuserid;
        }

        public void setExpressuserid(String expressuserid) {
            this.expressuserid = expressuserid;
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

        public String getInexpressent() {
            return inexpressent;
        }

        public void setInexpressent(String inexpressent) {
            this.inexpressent = inexpressent;
        }

        public String getItemtype() {
            return itemtype;
        }

        public void setItemtype(String itemtype) {
            this.itemtype = itemtype;
        }

        public String getMslogisticno() {
            return mslogisticno;
        }

        public void setMslogisticno(String mslogisticno) {
            this.mslogisticno = mslogisticno;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypenumber() {
            return typenumber;
        }

        public void setTypenumber(String typenumber) {
            this.typenumber = typenumber;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getWarehouseid() {
            return warehouseid;
        }

        public void setWarehouseid(String warehouseid) {
            this.warehouseid = warehouseid;
        }
    }
}
