package cn.mellavan.common.util;

/**
 * Answer of a picture upload.
 */
public interface PicUploadImp {

    /**
     * Gets the server's upload response text.
     */
    void getPicJson(String json);
}
