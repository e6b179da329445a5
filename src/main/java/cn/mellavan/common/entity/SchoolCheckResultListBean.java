/*
 * Holds one page of school check results: a total count plus a list of result rows. Each row is a
 * flat record of text, integer and floating-point fields, and can carry a nested list of follow-up
 * records. The outer class has getters only, and no method in it assigns total or rows. Both
 * nested classes pair every field with a plain setter and getter that neither validate, convert
 * nor copy. A field that was never assigned reads as null, 0 or 0.0, depending on its type.
 */
package cn.mellavan.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike its two nested classes, this wrapper does not implement Serializable.
 */
public class SchoolCheckResultListBean {

    /**
     * Reads 0 when never assigned. Nothing here ties it to rows.size(), so the total and the
     * number of carried rows can differ.
     */
    private int total;
    /**
     * Declared as ArrayList but handed out through getRows as a List. It stays null until
     * assigned, so code that iterates the result must allow for null.
     */
    private ArrayList<SchoolCheckResultBean> rows;

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the
     * returned List changes this page's rows. Returns null when rows was never set.
     */
    public List<SchoolCheckResultBean> getRows() {
        return rows;
    }

    /**
     * One check result row. Being a static nested class, it can be created without an instance of
     * the outer class. Time values such as createtime and reviewtime are kept as Strings exactly
     * as given, with no parsing or format check.
     */
    public static class SchoolCheckResultBean implements Serializable{

        private String addr;
        private String createtime;
        private String entname;
        private String enttype;
        private String fddbr;
        /**
         * Text value kept apart from the integer gravefailnum. No code here keeps the two in step;
         * for example, setting gravefailnum to 3 leaves gravefailno unchanged.
         */
        private String gravefailno;
        private String id;
        private String idSecKey;
        private String licno;
        private String lightfailno;
        private String orgcode;
        /**
         * Held as a double, so an integral value such as 12 reads back as 12.0. Whole numbers
         * above 2^53 (9007199254740992) cannot all be represented exactly and get rounded.
         */
        private double orgid;
        private String orgname;
        private String phone;
        private String remarks;
        private String reportremark;
        private String reportresult;
        private String reviewer;
        private String reviewno;
        /**
         * Also a double, so turning it into text shows a decimal point: 2 becomes "2.0" when
         * concatenated into a String.
         */
        private double reviewnum;
        private String reviewpath;
        private String reviewremark;
        private String reviewresult;
        private String reviewtime;
        private String reviewtype;
        private String status;
        private String userid;
        /**
         * Integer counts that read 0 when unset, unlike the String fields, which read null.
         */
        private int gravefailnum;
        private int lightfailnum;
        private String sysuserid1;
        private String sysuserid2;
        private String sysusername1;
        private String sysusername2;
        private String handresult;
        private String licpath;
        /**
         * Follow-up records for this row. The field is null until setRecordList is called, and a
         * null list and an empty list are separate states here.
         */
        private List<RecordList> recordList;
        private String entopinion;
        private String fromtype;
        private String fssigntime;
        /**
         * Stored as a double like orgid, with the same 12 to 12.0 behaviour when shown as text.
         */
        private double fsuserid;
        private String fzr;
        private String resigntime;
        private String fkzt;

        /**
         * Each setter in this class assigns its argument as given, without trimming or null
         * checks, so passing null clears the field.
         */
        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAddr() {
            return addr;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntname() {
            return entname;
        }

        public void setEnttype(String enttype) {
            this.enttype = enttype;
        }

        public String getEnttype() {
            return enttype;
        }

        public void setFddbr(String fddbr) {
            this.fddbr = fddbr;
        }

        public String getFddbr() {
            return fddbr;
        }

        public void setGravefailno(String gravefailno) {
            this.gravefailno = gravefailno;
        }

        public String getGravefailno() {
            return gravefailno;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setLicno(String licno) {
            this.licno = licno;
        }

        public String getLicno() {
            return licno;
        }

        public void setLightfailno(String lightfailno) {
            this.lightfailno = lightfailno;
        }

        public String getLightfailno() {
            return lightfailno;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgcode() {
            return orgcode;
        }

        /**
         * Accepts any double, including negative values and NaN; no range is enforced.
         */
        public void setOrgid(double orgid) {
            this.orgid = orgid;
        }

        public double getOrgid() {
            return orgid;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setReportremark(String reportremark) {
            this.reportremark = reportremark;
        }

        public String getReportremark() {
            return reportremark;
        }

        public void setReportresult(String reportresult) {
            this.reportresult = reportresult;
        }

        public String getReportresult() {
            return reportresult;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public String getReviewer() {
            return reviewer;
        }

        public void setReviewno(String reviewno) {
            this.reviewno = reviewno;
        }

        public String getReviewno() {
            return reviewno;
        }

        /**
         * Stores the value unchanged; a whole count such as 5 is kept as 5.0.
         */
        public void setReviewnum(double reviewnum) {
            this.reviewnum = reviewnum;
        }

        public double getReviewnum() {
            return reviewnum;
        }

        public void setReviewpath(String reviewpath) {
            this.reviewpath = reviewpath;
        }

        public String getReviewpath() {
            return reviewpath;
        }

        public void setReviewremark(String reviewremark) {
            this.reviewremark = reviewremark;
        }

        public String getReviewremark() {
            return reviewremark;
        }

        public void setReviewresult(String reviewresult) {
            this.reviewresult = reviewresult;
        }

        public String getReviewresult() {
            return reviewresult;
        }

        public void setReviewtime(String reviewtime) {
            this.reviewtime = reviewtime;
        }

        public String getReviewtime() {
            return reviewtime;
        }

        public void setReviewtype(String reviewtype) {
            this.reviewtype = reviewtype;
        }

        public String getReviewtype() {
            return reviewtype;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * Takes any int from -2147483648 to 2147483647, and nothing checks that the count is
         * non-negative.
         */
        public void setGravefailnum(int gravefailnum) {
            this.gravefailnum = gravefailnum;
        }

        public int getGravefailnum() {
            return gravefailnum;
        }

        public void setLightfailnum(int lightfailnum) {
            this.lightfailnum = lightfailnum;
        }

        public int getLightfailnum() {
            return lightfailnum;
        }

        public void setSysuserid1(String sysuserid1) {
            this.sysuserid1 = sysuserid1;
        }

        public String getSysuserid1() {
            return sysuserid1;
        }

        public void setSysuserid2(String sysuserid2) {
            this.sysuserid2 = sysuserid2;
        }

        public String getSysuserid2() {
            return sysuserid2;
        }

        public void setSysusername1(String sysusername1) {
            this.sysusername1 = sysusername1;
        }

        public String getSysusername1() {
            return sysusername1;
        }

        public void setSysusername2(String sysusername2) {
            this.sysusername2 = sysusername2;
        }

        public String getSysusername2() {
            return sysusername2;
        }

        public void setHandresult(String handresult) {
            this.handresult = handresult;
        }

        public String getHandresult() {
            return handresult;
        }

        public void setLicpath(String licpath) {
            this.licpath = licpath;
        }

        public String getLicpath() {
            return licpath;
        }

        /**
         * Keeps the caller's list reference. Later changes to that list show through
         * getRecordList, and changes made through getRecordList show in the caller's list.
         */
        public void setRecordList(List<RecordList> recordList) {
            this.recordList = recordList;
        }

        public List<RecordList> getRecordList() {
            return recordList;
        }

        public void setEntopinion(String entopinion) {
            this.entopinion = entopinion;
        }

        public String getEntopinion() {
            return entopinion;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFssigntime(String fssigntime) {
            this.fssigntime = fssigntime;
        }

        public String getFssigntime() {
            return fssigntime;
        }

        public void setFsuserid(double fsuserid) {
            this.fsuserid = fsuserid;
        }

        public double getFsuserid() {
            return fsuserid;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getFzr() {
            return fzr;
        }

        public void setResigntime(String resigntime) {
            this.resigntime = resigntime;
        }

        public String getResigntime() {
            return resigntime;
        }

        /**
         * Like the other String fields, this one reads null until it is set.
         */
        public void setFkzt(String fkzt) {
            this.fkzt = fkzt;
        }

        public String getFkzt() {
            return fkzt;
        }

    }

    /**
     * One follow-up record attached to a row. It is declared without static, so it is an inner
     * class: each instance is bound to an enclosing SchoolCheckResultListBean, and creating one
     * outside that class needs an outer instance, as in outer.new RecordList().
     */
    public class RecordList implements Serializable {

        /**
         * Every field of a record is a String, including the time values and the count-like
         * feedbacknum, so any numeric or date handling falls to the caller.
         */
        private String id;
        private String idSecKey;
        private String feedbackpic;
        private String reviewstatus;
        private String review;
        private String feedback;
        private String linktype;
        private String userid;
        private String feedbacknum;
        private String spentreviewid;
        private String reformtime;
        private String audittime;
        private String reviewpic;

        /**
         * The setter and getter pairs below match the row's pairs: plain assignment and plain
         * return, with null kept as null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setFeedbackpic(String feedbackpic) {
            this.feedbackpic = feedbackpic;
        }

        public String getFeedbackpic() {
            return feedbackpic;
        }

        public void setReviewstatus(String reviewstatus) {
            this.reviewstatus = reviewstatus;
        }

        public String getReviewstatus() {
            return reviewstatus;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public String getReview() {
            return review;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setFeedbacknum(String feedbacknum) {
            this.feedbacknum = feedbacknum;
        }

        public String getFeedbacknum() {
            return feedbacknum;
        }

        public void setSpentreviewid(String spentreviewid) {
            this.spentreviewid = spentreviewid;
        }

        public String getSpentreviewid() {
            return spentreviewid;
        }

        public void setReformtime(String reformtime) {
            this.reformtime = reformtime;
        }

        public String getReformtime() {
            return reformtime;
        }

        public void setAudittime(String audittime) {
            this.audittime = audittime;
        }

        public String getAudittime() {
            return audittime;
        }

        public void setReviewpic(String reviewpic) {
            this.reviewpic = reviewpic;
        }

        /**
         * Returns the stored value as is, so null comes back when reviewpic was never set.
         */
        public String getReviewpic() {
            return reviewpic;
        }
    }
}
