/*
 * Mutable holder for a list response: an error message, a terminal-exists flag and a list of
 * ListObjectBean rows. Each row describes one enterprise entry with its ids, names, types and
 * completion marker. Every accessor stores or returns its field unchanged. Only fzr and phone
 * start as empty strings; the other fields start as null or zero.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_CYJXDQYListEntity {


    /**
     * errMessage :
     * terminalExistFlag : false
     * listObject : [{"busid":1,"createtime":"2016-09-20 14:41","entname":"测试商城","enttype":"1","fzr":"负责人","id":11,"idSecKey":"1450677150222057473","iscomplete":"0","licid":1,"regno":"42323432464356","suptype":"个体户","userid":2}]
     */

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * Null until set, which is not the same as an empty list, so check for both before showing
     * rows.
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

    /**
     * One row of listObject; phone is not in the sample above but is kept alongside the sampled
     * fields.
     */
    public static class ListObjectBean {
        /**
         * busid : 1
         * createtime : 2016-09-20 14:41
         * entname : 测试商城
         * enttype : 1
         * fzr : 负责人
         * id : 11
         * idSecKey : 1450677150222057473
         * iscomplete : 0
         * licid : 1
         * regno : 42323432464356
         * suptype : 个体户
         * userid : 2
         */

        private int busid;
        private String createtime;
        private String entname;
        /**
         * Kept as a String even though the sample value is numeric, so compare it with
         * equals("1"), not ==.
         */
        private String enttype;
        /**
         * fzr and phone default to "", so a newly built row never returns null for them; calling
         * setFzr or setPhone with null removes that guarantee.
         */
        private String fzr="";
        private String phone="";
        /**
         * The int ids read as 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String idSecKey;
        /**
         * A String flag, "0" in the sample; the code puts no limit on which values it may hold.
         */
        private String iscomplete;
        private int licid;
        private String regno;
        private String suptype;
        private int userid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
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

        public String getEnttype() {
            return enttype;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getFzr() {
            return fzr;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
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

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public int getLicid() {
            return licid;
        }

        public void setLicid(int licid) {
            this.licid = licid;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSuptype() {
            return suptype;
        }

        public void setSuptype(String suptype) {
            this.suptype = suptype;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
