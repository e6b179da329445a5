/*
 * Holds a result that pairs one nested record of string and int fields with a list of data items,
 * plus an error message and a terminal flag. The nested record adds derived getters. One turns a
 * stored code string into a boolean, one maps a code to a display label, and two replace null with
 * an empty string. The data items are plain string holders with no derived values.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

public class LT_SCSRecordEntity {

    private String errMessage;
    private ListObjectBean listObject;
    private boolean terminalExistFlag;
    /**
     * The list and listObject can each be null on its own, and their getters return them with no
     * substitution.
     */
    private List<DataBean> data;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Mixes int fields, which read 0 when unset, with string fields, which read null unless their
     * getter maps null to an empty string.
     */
    public static class ListObjectBean {
        /**
         * id, licid, userid and busid are ints here, while DataBean keeps id and userid as
         * strings, so comparing the two needs a conversion.
         */
        private int id;
        private String regno;
        private String entname;
        private int licid;
        private int userid;
        private String fzr;
        private String phone;
        private String addr;
        private String opscope;
        private String enttype;
        private String datetype;
        private String createtime;
        private int busid;
        private String mertype;
        private String iscomplete;
        private String suptype;
        private String issupplier;  // 是否供应商
        private String idSecKey;

        /**
         * Returns true only when the stored string equals "1". Null gives false, "0" gives false,
         * and any other text, such as "true" or " 1", also gives false. The getter yields a
         * boolean while the setter takes a string, so the stored text cannot be read back through
         * this class.
         */
        public boolean getIssupplier() {
            return issupplier == null ? false : issupplier.equals("1") ? true : false;
        }

        public void setIssupplier(String issupplier) {
            this.issupplier = issupplier;
        }

        /**
         * Maps the stored code to a label. Null gives an empty string, "2" and "4" each give a
         * fixed Chinese label, and any other value, an empty string included, is returned as it
         * stands, so unknown codes still show something.
         */
        public String getSuptypeName() {
            if (suptype == null) {
                return "";
            } else {
                // The null check above must stay first, since a switch on a null String throws
                // NullPointerException.
                switch (suptype) {
                    case "2":
                        return "国内生厂商";
                    case "4":
                        return "国内代理生厂商（进口）";
                    default:
                        return suptype;
                }
            }
        }

        /**
         * Raw code with null mapped to an empty string; use getSuptypeName for the label.
         */
        public String getSuptype() {
            return suptype == null ? "" : suptype;
        }

        public void setSuptype(String suptype) {
            this.suptype = suptype;
        }

        public String getOpscope() {
            return opscope;
        }

        public void setOpscope(String opscope) {
            this.opscope = opscope;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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

        public String getDatetype() {
            return datetype;
        }

        public void setDatetype(String datetype) {
            this.datetype = datetype;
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

        /**
         * Null becomes an empty string, as with suptype; phone, addr and the other strings come
         * back as stored.
         */
        public String getFzr() {
            return fzr == null ? "" : fzr;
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

        public String getMertype() {
            return mertype;
        }

        public void setMertype(String mertype) {
            this.mertype = mertype;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

    /**
     * Plain holder for one list entry; every field is a string, so fields default only to null and
     * nothing is converted.
     */
    public static class DataBean {
        private String id;
        private String regno;
        private String licname;
        private String licno;
        /**
         * licexpiry is a raw string; nothing here parses or compares it, so any expiry check falls
         * to callers.
         */
        private String licexpiry;
        private String userid;
        /**
         * isvalid stays a string, unlike issupplier in the record above, which has a boolean
         * getter.
         */
        private String isvalid;
        private String createtime;
        private String datetype;
        /**
         * picpath and picpath2 are two independent string fields, each with its own accessor pair.
         */
        private String picpath;
        private String picpath2;
        private String lictype;
        private String idSecKey;

        public String getPicpath2() {
            return picpath2;
        }

        public void setPicpath2(String picpath2) {
            this.picpath2 = picpath2;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDatetype() {
            return datetype;
        }

        public void setDatetype(String datetype) {
            this.datetype = datetype;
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

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getLicexpiry() {
            return licexpiry;
        }

        public void setLicexpiry(String licexpiry) {
            this.licexpiry = licexpiry;
        }

        public String getLicname() {
            return licname;
        }

        public void setLicname(String licname) {
            this.licname = licname;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getLictype() {
            return lictype;
        }

        public void setLictype(String lictype) {
            this.lictype = lictype;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
