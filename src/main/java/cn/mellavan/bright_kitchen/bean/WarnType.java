/*
 * Holds dictionary entries as rows of dname and dvalue. There is no flag field, so success can
 * only be judged by the list.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Dictionary entries of the warning types (getData_DictInfo with dtype SPILLEGAL_TYPE).
 */
public class WarnType {

    /**
     * Null until set; dname and dvalue are kept as strings and are paired only by sharing a row.
     */
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        private String dname;
        private String dvalue;

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDvalue() {
            return dvalue;
        }

        public void setDvalue(String dvalue) {
            this.dvalue = dvalue;
        }
    }
}
