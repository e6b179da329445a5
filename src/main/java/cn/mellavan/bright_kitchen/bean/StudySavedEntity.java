package cn.mellavan.bright_kitchen.bean;

/**
 * Answer of saving a course's study progress; success tells whether the progress was stored.
 */
public class StudySavedEntity {
    /**
     * success is false when the field is missing, so an absent flag counts as not stored.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
