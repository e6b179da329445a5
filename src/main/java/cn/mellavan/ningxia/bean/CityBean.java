package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * The regions (ports or source provinces) of one inflow type (GetInFillData).
 */
public class CityBean {

    /**
     * One entry per region of the inflow type asked for; dname is shown, dvalue is the region's
     * code.
     */
    private List<DictBean> dict;

    public List<DictBean> getDict() {
        return dict;
    }

    public void setDict(List<DictBean> dict) {
        this.dict = dict;
    }

    /**
     * One region: its name and code.
     */
    public static class DictBean {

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
