/*
 * Holds the answer with video access applications: a flag and a list of rows. Each row has an int
 * id, applyname, applyreason, applytime and auditstatus.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Video access applications of one audit status (VIDEO_PROCESSING).
 */
public class VideoProcessingBean {

    private boolean flag;
    /**
     * Null until set. The bean does no filtering, so rows of any auditstatus are kept as given.
     */
    private List<DataBean> data;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id is an int and 0 until set, so two rows read without an id can't be told apart by it.
         */
        private int id;
        private String applyname;
        private String applyreason;
        private String applytime;
        /**
         * auditstatus is a string code, so compare it with equals.
         */
        private String auditstatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getApplyname() {
            return applyname;
        }

        public void setApplyname(String applyname) {
            this.applyname = applyname;
        }

        public String getApplyreason() {
            return applyreason;
        }

        public void setApplyreason(String applyreason) {
            this.applyreason = applyreason;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getAuditstatus() {
            return auditstatus;
        }

        public void setAuditstatus(String auditstatus) {
            this.auditstatus = auditstatus;
        }
    }
}
