/*
 * A list of name and value pairs, each a DataBean. The dictionary subclasses reuse it without
 * adding any fields of their own.
 */
package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * Dictionary entries (transport types, warehouses) read by the Ningxia purchase and sale forms.
 */
public class TransTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * dname is the text to show and dvalue is the code to send back.
     */
    public static class DataBean {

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
