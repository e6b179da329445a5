/*
 * Carries one rectification to be sent. It holds userid, the spillegalids string, the videowarnid
 * it answers, picpath, illegalcontent and attr1, with no checks on any of them.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * Rectification of one remote warning, sent as the listObject JSON of URL_BAOJING_ZG_RESULT.
 */
public class BaojingSubmitBean {

    private String userid;
    /**
     * Several ids have to be packed into this single string by the caller; the bean does no
     * joining or splitting.
     */
    private String spillegalids;
    /**
     * An int, unlike the other fields, so it can't be null and holds 0 unless set.
     */
    private int videowarnid;
    private String picpath;
    private String illegalcontent;
    private String attr1;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSpillegalids() {
        return spillegalids;
    }

    public void setSpillegalids(String spillegalids) {
        this.spillegalids = spillegalids;
    }

    public int getVideowarnid() {
        return videowarnid;
    }

    public void setVideowarnid(int videowarnid) {
        this.videowarnid = videowarnid;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getIllegalcontent() {
        return illegalcontent;
    }

    public void setIllegalcontent(String illegalcontent) {
        this.illegalcontent = illegalcontent;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }
}
