package cn.mellavan.ltbiz.app.common.entity;

/**
 * Answer of the picture upload: msg holds the stored path of the uploaded file.
 */
public class ImageUploadEntity {

    /**
     * Holds a path, not a message; it stays null when the answer carries none.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
