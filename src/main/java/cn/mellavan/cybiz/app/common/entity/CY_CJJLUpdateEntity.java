/*
 * Mutable holder for a response that carries an error message, a terminal-exists flag and one
 * nested RemorncheckBean record, all read and written through plain accessors. Only getPicpath
 * adds logic, turning a null path into an empty string. Every other getter returns the stored
 * value unchanged, so callers must handle null themselves.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_CJJLUpdateEntity {

    /**
     * errMessage :
     * remorncheck : {"chkdate":"2016-08-11","chkitems":"[{\"checkitem\":\"temp\",\"chkpass\":\"y\"},{\"checkitem\":\"life\",\"chkpass\":\"y\"},{\"checkitem\":\"app\",\"chkpass\":\"y\"}]","chkname":"快消食品进货查验","createtime":"2016-09-08 09:52:58","id":1,"idSecKey":"1446778300431790082","userid":2}
     * terminalExistFlag : false
     */

    private String errMessage;
    /**
     * Stays null until set, so check the result of getRemorncheck() for null before reading the
     * record.
     */
    private RemorncheckBean remorncheck;
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public RemorncheckBean getRemorncheck() {
        return remorncheck;
    }

    public void setRemorncheck(RemorncheckBean remorncheck) {
        this.remorncheck = remorncheck;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    /**
     * One record; besides the fields in the sample above, it also holds idcard, picpath and
     * temperature.
     */
    public static class RemorncheckBean {
        /**
         * chkdate : 2016-08-11
         * chkitems : [{"checkitem":"temp","chkpass":"y"},{"checkitem":"life","chkpass":"y"},{"checkitem":"app","chkpass":"y"}]
         * chkname : 快消食品进货查验
         * createtime : 2016-09-08 09:52:58
         * id : 1
         * idSecKey : 1446778300431790082
         * userid : 2
         */

        private String chkdate;
        /**
         * Holds all check items as a single string, which in the sample is itself a JSON array.
         * Callers must parse it a second time to reach each checkitem and chkpass.
         */
        private String chkitems;
        private String chkname;
        private String createtime;
        /**
         * Primitive int, so an unset id reads as 0 rather than null; idSecKey below carries the
         * longer key as text.
         */
        private int id;
        private String idSecKey;
        private String idcard;
        private int userid;
        private String picpath;

        /**
         * A double that defaults to 0.0, so an unset temperature cannot be told apart from a real
         * reading of zero.
         */
        private double temperature;

        public double getTemperature() {
            return temperature;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }

        /**
         * Null becomes "", so callers can concatenate or test isEmpty() without a null check; a
         * stored empty string is returned as is.
         */
        public String getPicpath() {
            return picpath==null?"":picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getChkdate() {
            return chkdate;
        }

        public void setChkdate(String chkdate) {
            this.chkdate = chkdate;
        }

        public String getChkitems() {
            return chkitems;
        }

        public void setChkitems(String chkitems) {
            this.chkitems = chkitems;
        }

        public String getChkname() {
            return chkname;
        }

        public void setChkname(String chkname) {
            this.chkname = chkname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
