/*
 * Mutable holder for one discount-activity request body, filled through setters and then
 * serialized; it carries no logic or checks.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

/**
 * A discount activity as sent (serialized to json) to the add-prefers address: optype 1 adds, 2
 * edits and 3 deletes it.
 */
public class CY_PreferEnter {
    /**
     * Primitives, as in CY_DishesEnter, so id and userid read 0 until set.
     */
    private int id;
    private int userid;
    private String title;
    private String comment;
    /**
     * Dates are plain strings passed on as given; nothing here checks their format or that
     * startdate comes before enddate.
     */
    private String startdate;
    private String enddate;
    private String picpath;
    private String pretype;
    /**
     * A boxed Double, null until set; CY_PreferResult.DataBean keeps this value as text, so
     * copying a listed activity back here needs a parse that fails on null or non-numeric text.
     */
    private Double perprice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getPretype() {
        return pretype;
    }

    public void setPretype(String pretype) {
        this.pretype = pretype;
    }

    public Double getPerprice() {
        return perprice;
    }

    public void setPerprice(Double perprice) {
        this.perprice = perprice;
    }
}
