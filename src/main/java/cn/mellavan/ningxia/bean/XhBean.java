package cn.mellavan.ningxia.bean;

/**
 * Answer of a Ningxia sale (SaveSPJH_NX).
 */
public class XhBean {

    /**
     * A missing field reads as false, the default of boolean.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
