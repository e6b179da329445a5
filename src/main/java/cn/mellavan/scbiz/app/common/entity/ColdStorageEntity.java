package cn.mellavan.scbiz.app.common.entity;

import java.util.List;

/**
 * One page of cold storage operators: total counts all matching operators and rows holds this
 * page.
 */
public class ColdStorageEntity {

    /**
     * Counts matching operators across all pages; more pages remain while fewer rows than this
     * have been collected.
     */
    private int total;
    /**
     * Only this page's rows, so a page after the last comes back with none.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One operator: its name, phone, credit code (regno) and user id.
     */
    public static class RowsBean {

        /**
         * Kept as text, as the server sends it.
         */
        private String userid;
        private String entname;
        private String phone;
        private String regno;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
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
    }
}
