package cn.mellavan.common.util;

/**
 * Answer of a form's dictionary request (CommonDataTools).
 */
public interface FormInitImp {

    /**
     * Gets the dictionary response text, still as JSON.
     */
    void finishInit(String json);

    /**
     * msg is the text to show for the failure.
     */
    void errorInit(String msg);
}
