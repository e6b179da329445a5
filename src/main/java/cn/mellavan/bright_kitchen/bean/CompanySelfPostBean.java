/*
 * Holds the answer with posted self-examinations: a flag and a list of posts. Each post has a
 * name, a creation time, two picture strings and a remark, all plain text with no checks.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Self-examination posts of one task (COMPANY_SELF_POST_LIST): who posted, when, the selfie, the
 * photo of the checked place and the remark.
 */
public class CompanySelfPostBean {

    private boolean terminalExistFlag;
    /**
     * Null until set; callers check it before using size or iterating.
     */
    private List<ListObjectBean> listObject;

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

        private String name;
        /**
         * created is kept as text, so sorting by it orders characters, not times, unless its
         * format has a fixed width.
         */
        private String created;
        /**
         * selfpic and bgpic are stored as given; the bean neither builds nor checks a URL or path,
         * so an image loader gets exactly the string the answer held.
         */
        private String selfpic;
        private String bgpic;
        private String remark;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getSelfpic() {
            return selfpic;
        }

        public void setSelfpic(String selfpic) {
            this.selfpic = selfpic;
        }

        public String getBgpic() {
            return bgpic;
        }

        public void setBgpic(String bgpic) {
            this.bgpic = bgpic;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
