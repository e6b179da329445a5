package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;

/**
 * One reply of the business to an evaluation.
 */
public class CY_ReplysListBean implements Serializable {

    /**
     * The only field. It stays null if never set.
     */
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
