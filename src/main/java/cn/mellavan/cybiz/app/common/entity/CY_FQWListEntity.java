/*
 * Carries an error message, the terminalExistFlag boolean, an int total and a list of
 * ListObjectBean rows. Each row's String getters, except getIdSecKey, turn a null field into an
 * empty string, so display code can read them without null checks; the setters still store null as
 * given. Nothing ties total to the list, so the two are set and read independently.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_FQWListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Independent of listObject's size; a holder can report a total of 40 while holding 10 rows,
     * since neither setter looks at the other field.
     */
    private int     total;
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


    /**
     * Returns the same list instance that was set, not a copy, and null if none was set.
     */
    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        private String createtime;
        private String dealdate;
        private String dealtype;
        private int id;
        private String idSecKey;
        /**
         * Stored as a double, unlike the int quan in CY_FQWUpdateEntity's row, so a fractional
         * amount such as 2.5 is kept here.
         */
        private double quan;
        private String sendname;
        private int userid;
        private String wtype;

        private String container;//容器
        private String recdeptname;//接收部门名称
        private String recdeptregno;//接收部门代码
        private String recname;//接收人
        private String usefor;//用途

        public String getCreatetime() {
            // Null-coalescing getter: a row whose createtime was never set, or was set to null,
            // returns "", and every String getter below follows the same rule except getIdSecKey.
            return createtime == null ? "" : createtime;
        }


        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDealdate() {
            return dealdate == null ? "" : dealdate;
        }

        public void setDealdate(String dealdate) {
            this.dealdate = dealdate;
        }

        public String getDealtype() {
            return dealtype == null ? "" : dealtype;
        }

        public void setDealtype(String dealtype) {
            this.dealtype = dealtype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * No null check here, unlike the neighbouring String getters, so callers can receive null.
         */
        public String getIdSecKey() {
            return idSecKey;
        }


        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }


        public double getQuan() {
            return quan;
        }


        public void setQuan(double quan) {
            this.quan = quan;
        }


        public String getSendname() {
            return sendname == null ? "" : sendname;
        }

        public void setSendname(String sendname) {
            this.sendname = sendname;
        }


        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }


        public String getWtype() {
            return wtype == null ? "" : wtype;
        }

        public void setWtype(String wtype) {
            this.wtype = wtype;
        }

        public String getContainer() {
            return container == null ? "" : container;
        }

        public void setContainer(String container) {
            this.container = container;
        }

        public String getRecdeptname() {
            return recdeptname == null ? "" : recdeptname;
        }

        public void setRecdeptname(String recdeptname) {
            this.recdeptname = recdeptname;
        }

        public String getRecdeptregno() {
            return recdeptregno == null ? "" : recdeptregno;
        }

        public void setRecdeptregno(String recdeptregno) {
            this.recdeptregno = recdeptregno;
        }

        public String getRecname() {
            return recname == null  ? "" : recname;
        }

        public void setRecname(String recname) {
            this.recname = recname;
        }

        public String getUsefor() {
            return usefor == null ? "" : usefor;
        }

        public void setUsefor(String usefor) {
            this.usefor = usefor;
        }
    }
}
