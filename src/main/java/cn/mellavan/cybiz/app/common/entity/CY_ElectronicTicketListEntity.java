/*
 * Mutable wrapper for a list of ElectronicTicket records, together with a terminal-exists flag and
 * an error message. Each ticket carries the enterprise, violation, decision, organisation and
 * picture fields named in its sample. All of them are reached through plain getters and setters
 * that store and return values unchanged. The ticket class is Serializable while the wrapper is
 * not, so single tickets can go through Java serialization but the whole response cannot.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.io.Serializable;
import java.util.List;

public class CY_ElectronicTicketListEntity {


    /**
     * 电子处罚单明细列表
     * 
     */

    private List<ElectronicTicket> data;
    /**
     * A boxed Boolean, unlike the primitive flag in the other entities, so it can be null. Using
     * getTerminalExistFlag() directly in an if statement throws NullPointerException when it is
     * null.
     */
    private Boolean terminalExistFlag;
    private String errMessage;

    /**
     * Returns null until setData is called, so callers must handle both a null list and an empty
     * one.
     */
    public List<ElectronicTicket> getData() {
        return data;
    }

    public void setData(List<ElectronicTicket> data) {
        this.data = data;
    }

    public Boolean getTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(Boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Implements Serializable with no declared serialVersionUID, so Java computes one from the
     * class shape. Changing the fields can then stop earlier serialized forms from being read
     * back.
     */
    public static class ElectronicTicket implements Serializable {

        /**
         * addr : 综合买场
         * createtime : 2016-08-26 14:20:52
         * decision : 罚款500，责令停业整顿
         * electicketstate :
         * entname : 云顶广场电器超市
         * handletime : 2016-08-26
         * id : 100
         * idSecKey : 1448538810215243777
         * illegactivities : 主体资格
         * illegaltime : 2016-08-25
         * noticeno : S201307310171994
         * orgcode : 100100
         * orgname :
         * picpath :
         * picpath1 :
         * regno : 4354342432432
         * sendstatus :
         * spillegalid : 1
         * userid : 2
         */

        private String addr;
        private String createtime;
        private String decision;
        private String electicketstate;
        private String entname;
        private String handletime;
        /**
         * id, spillegalid and userid are boxed Integers, so each reads null when absent and must
         * be checked before unboxing.
         */
        private Integer id;
        private String idSecKey;
        private String illegactivities;
        private String illegaltime;
        private String noticeno;
        /**
         * orgcode is kept as text, like regno and noticeno, so leading zeros and letters are
         * preserved.
         */
        private String orgcode;
        private String orgname;
        private String picpath;
        /**
         * picpath1 is independent of picpath, and its accessors sit at the end of the class.
         */
        private String picpath1;
        private String regno;
        private String sendstatus;
        private Integer spillegalid;
        private Integer userid;

        /**
         * 处罚单状态
         * @return
         */
        public String getElecticketstate() {
            return electicketstate;
        }

        /**
         * 处罚单状态
         */
        public void setElecticketstate(String electicketstate) {
            this.electicketstate = electicketstate;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDecision() {
            return decision;
        }

        public void setDecision(String decision) {
            this.decision = decision;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getHandletime() {
            return handletime;
        }

        public void setHandletime(String handletime) {
            this.handletime = handletime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIllegactivities() {
            return illegactivities;
        }

        public void setIllegactivities(String illegactivities) {
            this.illegactivities = illegactivities;
        }

        public String getIllegaltime() {
            return illegaltime;
        }

        public void setIllegaltime(String illegaltime) {
            this.illegaltime = illegaltime;
        }

        public String getNoticeno() {
            return noticeno;
        }

        public void setNoticeno(String noticeno) {
            this.noticeno = noticeno;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getSendstatus() {
            return sendstatus;
        }

        public void setSendstatus(String sendstatus) {
            this.sendstatus = sendstatus;
        }

        public Integer getSpillegalid() {
            return spillegalid;
        }

        public void setSpillegalid(Integer spillegalid) {
            this.spillegalid = spillegalid;
        }

        public Integer getUserid() {
            return userid;
        }

        public void setUserid(Integer userid) {
            this.userid = userid;
        }

        public String getPicpath1() {
            return picpath1;
        }

        public void setPicpath1(String picpath1) {
            this.picpath1 = picpath1;
        }
        
    }
}
