package cn.mellavan.cybiz.app.common.entity.zjzc;

import java.util.List;

/**
 * Page of the staff study list: the staff who studied courses of one type, with total counting
 * every row on the server.
 */
public class StaffStudyListEntity {
    /**
     * Counts every matching row on the server, not this page. With total 25 and pages of 10 rows,
     * three pages are fetched and the last holds 5 rows.
     */
    private int total;
    /**
     * May be empty on a page past the end. total 0 with no rows means nobody studied courses of
     * the type.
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
     * One staff member: card number, name, phone, business name, when the study was recorded and
     * the progress text.
     */
    public static class RowsBean {
        /**
         * The id is text here, unlike the int ids of the other entities.
         */
        private String id;
        private String staffcard;
        private String staffname;
        private String phone;
        private String entname;
        private String created;
        /**
         * Kept as the text sent. Parse it before comparing progress.
         */
        private String progress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaffcard() {
            return staffcard;
        }

        public void setStaffcard(String staffcard) {
            this.staffcard = staffcard;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }
}
