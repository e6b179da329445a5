/*
 * Holds the provider reply, a code, a message and a list of DataBean rows, in snake_case fields
 * whose getter names repeat them.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

/**
 * Answer of the DAOYE and XIANGMING study providers: a message and the staff who studied.
 */
public class DaoYeStudyListBean {
    /**
     * A string, so any success check compares text.
     */
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One staff member; get_time is the study time the provider counted.
     */
    public static class DataBean {
        /**
         * Field names stay in snake_case and the accessors repeat them, as in getReal_name.
         */
        private String real_name;
        private String mobile_phone;
        private String national_id;
        /**
         * A string, so any numeric use needs a parse first.
         */
        private String get_time;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getNational_id() {
            return national_id;
        }

        public void setNational_id(String national_id) {
            this.national_id = national_id;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }
    }
}
