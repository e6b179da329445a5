/*
 * Holds a parsed study-list answer: a numeric code and a message at the top level, and a list of
 * DataDTO rows, one per person, each with name, telephone, id card and a viewing-time total. It
 * has only plain fields with getters and setters; nothing is checked or derived here.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

/**
 * Answer of the THIRD study provider: a message and the staff who studied.
 */
public class ZhongtStudyListBean {
    /**
     * Primitive, so it reads 0 when the answer carries no code, and a caller cannot tell a missing
     * code from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer has no data list, so callers must check before iterating.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One staff member; totalViewingTime is how long the courses were watched.
     */
    public static class DataDTO {
        private String name;
        private String telephone;
        private String idCard;
        /**
         * An int, so a missing value reads as 0 and values above 2147483647 cannot be held.
         */
        private int totalViewingTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getTotalViewingTime() {
            return totalViewingTime;
        }

        public void setTotalViewingTime(int totalViewingTime) {
            this.totalViewingTime = totalViewingTime;
        }
    }
}
