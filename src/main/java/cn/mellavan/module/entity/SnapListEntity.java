/*
 * Carries one response of a capture list query: a terminal-exists flag, an error message, a total
 * count and a list of ListObjectBean records, one per capture. Every member only stores or returns
 * a field, so nothing is checked or derived. Callers fill the object through its setters and read
 * it back through its getters. Both the outer class and ListObjectBean implement Serializable, so
 * an instance can go through Java serialization as long as the list assigned to it is itself
 * serializable.
 */
package cn.mellavan.module.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 监管拍摄列表信息接口
 */
public class SnapListEntity implements Serializable {

    /**
     * Defaults to false until set, and no method here reads it to change any other field.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Kept apart from the list: nothing ties it to listObject.size(), so a total of 50 may arrive
     * with a list of 10 entries, or with a null list.
     */
    private int total;
    /**
     * Null until setListObject is called. The getter hands back this same list, so changes made
     * through it are seen by every holder of this object.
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
     * Static nested, so a record can be built without an outer instance. Each one holds the fields
     * of a single capture, with the times and status kept as raw strings.
     */
    public static class ListObjectBean implements Serializable{

        private String captime;
        private String captype;
        private String createtime;
        private String entname;
        /**
         * The int fields id, iscount, iserroneous and userid read as 0 when never set, which
         * cannot be told apart from a real 0.
         */
        private int id;
        private String idSecKey;
        private String illbehavior;
        private int iscount;
        private int iserroneous;
        private String osdaddr;
        private String picpath;
        private String regno;
        private String serialnumber;
        private String status;
        private int userid;

        public String getCaptime() {
            return captime;
        }

        public void setCaptime(String captime) {
            this.captime = captime;
        }

        public String getCaptype() {
            return captype;
        }

        public void setCaptype(String captype) {
            this.captype = captype;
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

        public String getIllbehavior() {
            return illbehavior;
        }

        public void setIllbehavior(String illbehavior) {
            this.illbehavior = illbehavior;
        }

        public int getIscount() {
            return iscount;
        }

        public void setIscount(int iscount) {
            this.iscount = iscount;
        }

        public int getIserroneous() {
            return iserroneous;
        }

        public void setIserroneous(int iserroneous) {
            this.iserroneous = iserroneous;
        }

        public String getOsdaddr() {
            return osdaddr;
        }

        public void setOsdaddr(String osdaddr) {
            this.osdaddr = osdaddr;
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
