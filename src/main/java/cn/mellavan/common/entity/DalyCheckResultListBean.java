/*
 * Holds one result page of daily check records: a total count, a list of rows, and the nested
 * record type. The wrapper sets its two final fields only in its constructor and offers getters
 * alone. The nested record is a mutable bean whose fields are mostly private and reached through
 * plain getters and setters, with a few public fields read directly. Nothing here validates data
 * or ties the total to the number of rows, so consumers get back exactly what the producer
 * supplied.
 */
package cn.mellavan.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper itself is not Serializable, although its nested row type is.
 */
public class DalyCheckResultListBean {
    /**
     * final fixes only the reference; the list contents can still change through the object
     * returned by getRows.
     */
    private final ArrayList<DalyCheckResultBean> rows;
    /**
     * Stored as given and never compared with rows.size(), so the two can differ.
     */
    private final int total;

    /**
     * Neither argument is checked: a null rows list is stored and later returned as null.
     */
    public DalyCheckResultListBean(int total, ArrayList<DalyCheckResultBean> rows) {
        this.total = total;
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself, typed as List, not a copy, so a caller that adds or removes
     * rows changes this object.
     */
    public List<DalyCheckResultBean> getRows() {
        return rows;
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime computes one from the class
     * shape, and adding or removing fields makes earlier serialized forms unreadable.
     */
    public static class DalyCheckResultBean implements Serializable {
        /**
         * 所在单位
         */
        private String entname;
        /**
         * 所在单位具体位置
         */
        private String addr;
        /**
         * 创建时间
         */
        private String createtime;
        /**
         * 单位意见
         */
        private String entopinion;
        /**
         * Like the other private fields of this bean, it is read and written only through a plain
         * getter and setter; no setter checks or converts its argument.
         */
        private String enttype;
        /**
         * 法定代表人
         */
        private String fddbr;
        /**
         * 来源
         */
        private String fromtype;
        /**
         * Every String field here stays null until it is set, so callers that display fields must
         * handle null.
         */
        private String frpicht;
        /**
         * 法定代表人签字时间
         */
        private String fssigntime;
        /**
         * Declared long, as orgid is, while userid and ywid are int; change a field type and its
         * accessor pair together.
         */
        private long fsuserid;
        /**
         * 负责人
         */
        private String fzr;
        /**
         * 不合格数
         */
        private int gravefailnum;
        /**
         * 不合格记录单编号
         */
        private String gravefailno;
        /**
         * graveno and gravefailno are separate strings with separate accessors, and the bean keeps
         * no link between them.
         */
        private String graveno;
        /**
         * Int counts such as gravenum, lightnum and reviewnum read as 0 when never set, so a
         * stored 0 cannot be told apart from an absent value.
         */
        private int gravenum;
        /**
         * 处理结果
         */
        private String handresult;
        /**
         * id is an int, and idSecKey beside it is a separate string that this class never derives
         * from id.
         */
        private int id;
        private String idSecKey;
        private String licno;
        /**
         * Held as a plain string; the bean neither checks nor resolves what it points to.
         */
        private String licpath;
        /**
         * Paired with lightfailno as gravefailnum is with gravefailno; setting one does not update
         * the other.
         */
        private int lightfailnum;
        /**
         * 不合格记录单编号
         */
        private String lightfailno;
        /**
         * The accessors use this exact spelling, setLightlno and getLightlno, so any code that
         * matches fields by name must use it too.
         */
        private String lightlno;
        //合计
        private int lightnum;
        //组织机构代码
        private String orgcode;
        /**
         * Held as a long; only orgname and orgcode sit beside it, and nothing here links the
         * three.
         */
        private long orgid;
        private String orgname;
        //手机号
        private String phone;
        private String remarks;
        /**
         * Public and without accessors, unlike the private fields around it, so code reads and
         * writes it directly.
         */
        public String reformtime;
        /**
         * 网格化整改结果
         */
        private String reportresult;
        /**
         * 签字时间
         */
        private String resigntime;
        /**
         * 重新检查人
         */
        private String reviewer;
        //记录单编号
        private String reviewno;
        //合计
        private int reviewnum;
        private String reviewpath;
        //复检备注
        private String reviewremark;
        //复检结果
        private String reviewresult;
        //复检时间
        private String reviewtime;
        private String reviewtype;
        /**
         * sysusername1 and sysusername2 are public fields with no getters or setters, so tools
         * that inspect only bean accessors will not see them.
         */
        public String sysusername1;
        public String sysusername2;
        /**
         * Kept separate from enttype, fromtype and reviewtype; each has its own accessor pair and
         * none is derived from another.
         */
        private String type;
        //复检人userid
        private int userid;
        /**
         * An int like userid; both default to 0 when never set.
         */
        private int ywid;
        //复检人签字图片
        private String zfpicth;
        //是否回复
        private int feedbackstatus;
        //回复内容
        private String feedback;
        //回复图片
        private String feedbackpic;

        /**
         * The accessors from here down only assign and return; none copies, trims or rejects a
         * value, so null and empty strings pass straight through.
         */
        public void setGravefailno(String gravefailno) {
            this.gravefailno = gravefailno;
        }

        public String getGravefailno() {
            return gravefailno;
        }

        public void setLightfailno(String lightfailno) {
            this.lightfailno = lightfailno;
        }

        public String getLightfailno() {
            return lightfailno;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedbackpic(String feedbackpic) {
            this.feedbackpic = feedbackpic;
        }

        public String getFeedbackpic() {
            return feedbackpic;
        }

        public void setFeedbackstatus(int feedbackstatus) {
            this.feedbackstatus = feedbackstatus;
        }

        public int getFeedbackstatus() {
            return feedbackstatus;
        }

        public void setReviewer(String reviewer) {
            this.reviewer = reviewer;
        }

        public String getReviewer() {
            return reviewer;
        }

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

        public void setEntopinion(String entopinion) {
            this.entopinion = entopinion;
        }

        public String getEntopinion() {
            return entopinion;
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

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFrpicht(String frpicht) {
            this.frpicht = frpicht;
        }

        public String getFrpicht() {
            return frpicht;
        }

        public void setFssigntime(String fssigntime) {
            this.fssigntime = fssigntime;
        }

        public String getFssigntime() {
            return fssigntime;
        }

        public void setFsuserid(long fsuserid) {
            this.fsuserid = fsuserid;
        }

        public long getFsuserid() {
            return fsuserid;
        }

        public void setFzr(String fzr) {
            this.fzr = fzr;
        }

        public String getFzr() {
            return fzr;
        }

        public void setGravefailnum(int gravefailnum) {
            this.gravefailnum = gravefailnum;
        }

        public int getGravefailnum() {
            return gravefailnum;
        }

        public void setGraveno(String graveno) {
            this.graveno = graveno;
        }

        public String getGraveno() {
            return graveno;
        }

        public void setGravenum(int gravenum) {
            this.gravenum = gravenum;
        }

        public int getGravenum() {
            return gravenum;
        }

        public void setHandresult(String handresult) {
            this.handresult = handresult;
        }

        public String getHandresult() {
            return handresult;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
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

        public void setLicpath(String licpath) {
            this.licpath = licpath;
        }

        public String getLicpath() {
            return licpath;
        }

        public void setLightfailnum(int lightfailnum) {
            this.lightfailnum = lightfailnum;
        }

        public int getLightfailnum() {
            return lightfailnum;
        }

        public void setLightlno(String lightlno) {
            this.lightlno = lightlno;
        }

        public String getLightlno() {
            return lightlno;
        }

        public void setLightnum(int lightnum) {
            this.lightnum = lightnum;
        }

        public int getLightnum() {
            return lightnum;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgid(long orgid) {
            this.orgid = orgid;
        }

        public long getOrgid() {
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

        public void setReportresult(String reportresult) {
            this.reportresult = reportresult;
        }

        public String getReportresult() {
            return reportresult;
        }

        public void setResigntime(String resigntime) {
            this.resigntime = resigntime;
        }

        public String getResigntime() {
            return resigntime;
        }

        public void setReviewno(String reviewno) {
            this.reviewno = reviewno;
        }

        public String getReviewno() {
            return reviewno;
        }

        public void setReviewnum(int reviewnum) {
            this.reviewnum = reviewnum;
        }

        public int getReviewnum() {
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

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getUserid() {
            return userid;
        }

        public void setYwid(int ywid) {
            this.ywid = ywid;
        }

        public int getYwid() {
            return ywid;
        }

        public void setZfpicth(String zfpicth) {
            this.zfpicth = zfpicth;
        }

        public String getZfpicth() {
            return zfpicth;
        }
    }
}
