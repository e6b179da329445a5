/*
 * Wraps a ListObjectBean that groups two nested objects: a LiceBean with licno and regno, and an
 * OrgcodelistBean with six String fields. Each level is reached through its own getter, and any
 * level can be null, so callers must check listObject, then lice or orgcodelist, before reading a
 * leaf value. No accessor changes the values it stores.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 说明: 成功返回数据
 */
public class CheckOrgResult {

    /**
     * Null until set; getListObject hands back this reference unchanged.
     */
    private ListObjectBean listObject;
    private boolean terminalExistFlag;
    private String errMessage;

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
     * lice and orgcodelist are set independently, so one can be present while the other is null.
     */
    public static class ListObjectBean {

        private LiceBean lice;
        private OrgcodelistBean orgcodelist;

        public OrgcodelistBean getOrgcodelist() {
            return orgcodelist;
        }

        public void setOrgcodelist(OrgcodelistBean orgcodelist) {
            this.orgcodelist = orgcodelist;
        }

        public LiceBean getLice() {
            return lice;
        }

        public void setLice(LiceBean lice) {
            this.lice = lice;
        }

        /**
         * Both values are Strings that are stored and returned without validation.
         */
        public static class LiceBean {

            private String licno;
            private String regno;

            public String getLicno() {
                return licno;
            }

            public void setLicno(String licno) {
                this.licno = licno;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }
        }

        public static class OrgcodelistBean {

            private String orgdl;   //代理商商代码
            private String orgnamedl;  //代理商商
            /**
             * All six fields are independent Strings. Each setter changes only its own field, and
             * the getters below appear in a different order from these declarations.
             */
            private String orgnamexl;
            private String orgnamezl;
            private String orgxl;
            private String orgzl;

            public String getOrgnamexl() {
                return orgnamexl;
            }

            public void setOrgnamexl(String orgnamexl) {
                this.orgnamexl = orgnamexl;
            }

            public String getOrgnamezl() {
                return orgnamezl;
            }

            public void setOrgnamezl(String orgnamezl) {
                this.orgnamezl = orgnamezl;
            }

            public String getOrgnamedl() {
                return orgnamedl;
            }

            public void setOrgnamedl(String orgnamedl) {
                this.orgnamedl = orgnamedl;
            }

            public String getOrgzl() {
                return orgzl;
            }

            public void setOrgzl(String orgzl) {
                this.orgzl = orgzl;
            }

            public String getOrgxl() {
                return orgxl;
            }

            public void setOrgxl(String orgxl) {
                this.orgxl = orgxl;
            }

            public String getOrgdl() {
                return orgdl;
            }

            public void setOrgdl(String orgdl) {
                this.orgdl = orgdl;
            }
        }
    }
}
