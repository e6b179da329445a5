/*
 * Parsed menu answer: an error message, a terminalExistFlag and a list of DataBean dish types,
 * each with a list of ChildrenBean dishes, forming a two-level tree of types and dishes. DataBean
 * and ChildrenBean are Serializable, so a type with its dishes can be passed on as a Serializable
 * value; the outer result is not Serializable.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the menu list: the dish types, each holding its dishes as children. The list field is
 * read and written through getData and setData.
 */
public class CY_DishesResult {
    /**
     * errMessage and terminalExistFlag are copied in unchecked; because the flag is primitive, an
     * answer without it reads false.
     */
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * The field name differs from its accessor names, so renaming one does not rename the other;
     * check whether the JSON mapper in use follows fields or accessors before renaming either.
     */
    private List<DataBean> listObject;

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

    public List<DataBean> getData() {
        return listObject;
    }

    public void setData(List<DataBean> data) {
        this.listObject = data;
    }

    /**
     * One dish type with its dishes; checked marks the type chosen on the left of the menu screen.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        /**
         * Not set by any constructor, so every type starts unchecked; it is plain screen state
         * with no link to the children list.
         */
        private boolean checked;
        /**
         * Null when a type has no children in the answer. Serializing a DataBean writes this list
         * too, so ChildrenBean must stay Serializable and the list must be a Serializable
         * implementation.
         */
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * One dish. The price is kept as the text the server sends; cpstatus "0" is published,
         * "1" taken down.
         */
        public static class ChildrenBean implements Serializable {
            private int id;
            private int userid;
            /**
             * Text here while CY_DishesEnter.typeid is an Integer, so moving a dish between the
             * two types needs an explicit conversion.
             */
            private String typeid;
            private String name;
            private String picpath;
            /**
             * Arithmetic or number formatting needs a parse first, and Double.parseDouble throws
             * on null or non-numeric text.
             */
            private String price;
            private String cpstatus;
            private String remarks;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicpath() {
                return picpath;
            }

            public void setPicpath(String picpath) {
                this.picpath = picpath;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCpstatus() {
                return cpstatus;
            }

            public void setCpstatus(String cpstatus) {
                this.cpstatus = cpstatus;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
