/*
 * Carries a single waste record together with a flag and an error message. It is the one-record
 * counterpart of WasteDisposalBean, whose listObject is a list. The nested record type repeats the
 * list bean's fields but is its own class, so neither type can be assigned to the other. Every
 * member is a plain field with a getter and a setter and no validation.
 */
package cn.mellavan.bright_kitchen.bean;

public class WasteDisposalDetailsBean {

    /**
     * This reads as false when it is never set, since it is a primitive boolean.
     */
    private boolean terminalExistFlag;
    /**
     * This is null when unset. Nothing here ties its presence to the value of terminalExistFlag.
     */
    private String errMessage;
    /**
     * Despite its name, this is a single object, not a list. It is null when no record was set, so
     * readers must check it before reading any record field.
     */
    private ListObjectBean listObject;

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

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }


    /**
     * The field set matches WasteDisposalBean.ListObjectBean. Adding or changing a field in one
     * class leaves the other with the old shape unless it is edited as well.
     */
    public static class ListObjectBean {

        private String container;
        private String createtime;
        private String dealdate;
        private String dealtype;
        /**
         * id, quan and userid are primitive ints and default to 0 when not supplied.
         */
        private int id;
        private String idSecKey;
        private int quan;
        private String recdeptname;
        private String recdeptregno;
        private String recname;
        private String sendname;
        private String usefor;
        private int userid;
        private String wtype;

        public String getContainer() {
            return container;
        }

        public void setContainer(String container) {
            this.container = container;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDealdate() {
            return dealdate;
        }

        public void setDealdate(String dealdate) {
            this.dealdate = dealdate;
        }

        public String getDealtype() {
            return dealtype;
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

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRecdeptname() {
            return recdeptname;
        }

        public void setRecdeptname(String recdeptname) {
            this.recdeptname = recdeptname;
        }

        public String getRecdeptregno() {
            return recdeptregno;
        }

        public void setRecdeptregno(String recdeptregno) {
            this.recdeptregno = recdeptregno;
        }

        public String getRecname() {
            return recname;
        }

        public void setRecname(String recname) {
            this.recname = recname;
        }

        public String getSendname() {
            return sendname;
        }

        public void setSendname(String sendname) {
            this.sendname = sendname;
        }

        public String getUsefor() {
            return usefor;
        }

        public void setUsefor(String usefor) {
            this.usefor = usefor;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getWtype() {
            return wtype;
        }

        public void setWtype(String wtype) {
            this.wtype = wtype;
        }
    }
}
