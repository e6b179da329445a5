/*
 * Carries one check record: who checked and reviewed it, the results, remarks, failure counts and
 * times, plus entity and organisation details. The class only stores and returns values. Every
 * time field is kept as a String, so no date parsing or time-zone handling happens here.
 */
package com.gallerix.y_15_self_check.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and copies serialized before the change no longer read back.
 */
public class ObjectBean implements Serializable{

    /**
     * checker : string
     * checkfailnum : 0
     * checknum : string
     * checkremark : string
     * checkresult : string
     * checktime : 2017-08-10T06:21:35.859Z
     * createtime : 2017-08-10T06:21:35.859Z
     * enttype : 0018
     * fddbr : string
     * fzr : string
     * handremark : string
     * id : 0
     * licno : string
     * orgname : string
     * phone : string
     * rectifytime : 2017-08-10T06:21:35.859
     * reviewer : string
     * reviewfailnum : string
     * reviewremark : string
     * reviewresult : string
     * reviewtime : 2017-08-10T06:21:35.859+08:00
     * status : 1
     * userid : 0
     */

    private String address;
    private String checker;
    /**
     * An int here, while reviewfailnum is a String, so the two counts need different handling when
     * compared.
     */
    private int checkfailnum;
    private String checknum;
    private String checkremark;
    private String checkresult;
    /**
     * Stored as a plain string; this class neither parses the value nor checks its format.
     */
    private String checktime;
    private String createtime;
    private String entname;
    private String enttype;
    private String fddbr;
    private String fzr;
    /**
     * Held as a String, unlike the int userid.
     */
    private String fsuserid;
    private String handremark;
    /**
     * Primitive ints read 0 when never set, while String fields read null.
     */
    private int id;
    private String licno;
    private String orgname;
    private String phone;
    private String rectifytime;
    private String reviewer;
    private String reviewfailnum;
    private String reviewremark;
    private String reviewresult;
    private String reviewtime;
    /**
     * A String, so status values are compared as text.
     */
    private String status;
    private int userid;
    private String orgid;
    private String orgcode;
    private String checkpath;

    /**
     * Accessors for the later-declared fields come first; every accessor passes its value through
     * unchanged.
     */
    public String getFsuserid() {
        return fsuserid;
    }

    public void setFsuserid(String fsuserid) {
        this.fsuserid = fsuserid;
    }

    public String getCheckpath() {
        return checkpath;
    }

    public void setCheckpath(String checkpath) {
        this.checkpath = checkpath;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public int getCheckfailnum() {
        return checkfailnum;
    }

    public void setCheckfailnum(int checkfailnum) {
        this.checkfailnum = checkfailnum;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }

    public String getCheckremark() {
        return checkremark;
    }

    public void setCheckremark(String checkremark) {
        this.checkremark = checkremark;
    }

    public String getCheckresult() {
        return checkresult;
    }

    public void setCheckresult(String checkresult) {
        this.checkresult = checkresult;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getFddbr() {
        return fddbr;
    }

    public void setFddbr(String fddbr) {
        this.fddbr = fddbr;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getHandremark() {
        return handremark;
    }

    public void setHandremark(String handremark) {
        this.handremark = handremark;
    }

    /**
     * Returns 0 for a record whose id was never set, which can't be told apart from a real 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLicno() {
        return licno;
    }

    public void setLicno(String licno) {
        this.licno = licno;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRectifytime() {
        return rectifytime;
    }

    public void setRectifytime(String rectifytime) {
        this.rectifytime = rectifytime;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    /**
     * Returns text, so convert it before doing arithmetic with checkfailnum.
     */
    public String getReviewfailnum() {
        return reviewfailnum;
    }

    public void setReviewfailnum(String reviewfailnum) {
        this.reviewfailnum = reviewfailnum;
    }

    public String getReviewremark() {
        return reviewremark;
    }

    public void setReviewremark(String reviewremark) {
        this.reviewremark = reviewremark;
    }

    public String getReviewresult() {
        return reviewresult;
    }

    public void setReviewresult(String reviewresult) {
        this.reviewresult = reviewresult;
    }

    public String getReviewtime() {
        return reviewtime;
    }

    public void setReviewtime(String reviewtime) {
        this.reviewtime = reviewtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
