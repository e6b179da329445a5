/*
 * Holds a response with an error message, a terminal flag and a list of records. Each record
 * carries purchase and creation times, an enterprise name, ids, two address strings, a serial
 * number and a status. Every accessor reads or writes one field, with no defaults or checks.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_VideoListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Returned and stored by reference, so a caller that modifies the list it gets also changes
     * this entity. It reads null, not an empty list, until set.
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        private String buytime;
        private String createtime;
        private String entname;
        /**
         * id and userid are ints here, so an absent value reads 0. UserBean in CY_UserInfoResult
         * keeps id and userid as Strings instead.
         */
        private int id;
        private String idSecKey;
        /**
         * ipaddress and ipoutaddress are kept as plain strings, with no format check in this code.
         */
        private String ipaddress;
        private String ipoutaddress;
        private String regno;
        private String serialnumber;
        /**
         * status is a String, and this code defines no set of allowed values, so comparisons
         * depend on the exact text the sender uses.
         */
        private String status;
        private int userid;

        public String getBuytime() {
            return buytime;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIpaddress() {
            return ipaddress;
        }

        public void setIpaddress(String ipaddress) {
            this.ipaddress = ipaddress;
        }

        public String getIpoutaddress() {
            return ipoutaddress;
        }

        public void setIpoutaddress(String ipoutaddress) {
            this.ipoutaddress = ipoutaddress;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
