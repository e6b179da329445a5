/*
 * Holds one boolean flag for this answer; it reads false until setFlag is called.
 */
package cn.mellavan.common.entity;

/**
 * Answer of VIDEO_DELETE_LIST.
 */
public class DeteleUserResult {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
