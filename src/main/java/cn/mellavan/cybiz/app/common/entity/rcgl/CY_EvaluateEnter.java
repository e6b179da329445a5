package cn.mellavan.cybiz.app.common.entity.rcgl;

/**
 * A reply to an evaluation as sent (serialized to json) to the reply address: plid is the id of
 * the evaluation answered.
 */
public class CY_EvaluateEnter {
    /**
     * Both ids are ints, so an unset userid or plid reads as 0.
     */
    private int userid;
    private int plid;
    private String comment;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getPlid() {
        return plid;
    }

    public void setPlid(int plid) {
        this.plid = plid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
