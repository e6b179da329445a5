/*
 * Holds the answer listing phones: a flag and rows pairing an int id with a phone string.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Phones allowed to see the videos (VIDEO_STATE_SELECTION).
 */
public class VideoStateSelectionBean {

    private boolean flag;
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
         * id is 0 until set. phone is kept as given with no format check, so two rows may hold the
         * same number.
         */
        private int id;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
