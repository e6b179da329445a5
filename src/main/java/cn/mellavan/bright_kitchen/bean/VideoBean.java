/*
 * Holds just one flag, which is false until set.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * Answer of VIDEO_AMEND_SUBMIT.
 */
public class VideoBean {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
