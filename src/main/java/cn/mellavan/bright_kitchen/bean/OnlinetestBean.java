/*
 * Maps an exam-list response: an error message, a flag and a list of exam records carrying exam,
 * candidate, scoring, lock and enforcement details. The outer class has plain accessors and is not
 * Serializable, while the nested record is, so a single exam can be written out and passed on
 * alone. Some record getters turn null into an empty string so callers can use the result
 * directly, while the rest return null when unset, so which kind a getter is must be checked
 * before relying on it.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

public class OnlinetestBean {

    private String errMessage;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set, which differs from an empty list; check before iterating.
     */
    private List<DataListBean> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * All fields are Strings or ints, so serializing a record needs no other types. No
     * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * changing members can make earlier serialized copies unreadable.
     */
    public static class DataListBean implements Serializable{
        /**
         * 考试编号
         */
        private String examid;
        /**
         * 试卷标题
         */
        private String examtitle;
        /**
         * 考试时间
         */
        private String exametime;

        private String adopt;
        private String checktype;
        /**
         * classid, countlimit, examcount, orgid, timelength and userid are ints that read 0 when
         * unset, so a missing value and a real 0 look alike.
         */
        private int classid;
        private int countlimit;
        private String createdate;
        private String createid;
        private String days;
        private String delflag;
        private String endtime;
        /**
         * The numbered enforcement names and numbers are four independent fields; nothing here
         * keeps a name and its number in step.
         */
        private String enforcename1;
        private String enforcename2;
        private String enforceno1;
        private String enforceno2;
        private String entname;
        private int examcount;
        /**
         * Separate from exametime; only exametime's getter maps null to an empty string, while
         * this one's returns null.
         */
        private String examinationtime;
        private String examined;
        private String examiners;
        private String examstatus;
        private String examtype;
        /**
         * Text, although examcount and countlimit are ints, so comparing these counts needs
         * hascount parsed first.
         */
        private String hascount;
        private String id;
        private String idSecKey;
        private String ispass;
        /**
         * The lock fields are plain Strings with null-returning getters; nothing here checks that
         * an unlock time follows a lock time.
         */
        private String lockinreason;
        private String lockintime;
        private String loginname;
        private int orgid;
        private String orgname;
        private String passpoint;
        private String personneltype;
        private String registrationnumber;
        private String regno;
        private String remarks;
        /**
         * score, passpoint and totalpoint are Strings, so judging a pass needs parsing; passpoint
         * and totalpoint read "" when unset, but score reads null.
         */
        private String score;
        private String scorestate;
        private String starttime;
        private int timelength;
        private String totalpoint;
        private String unlockingtime;
        private String unperson;
        /**
         * An int here but a long in FsUser, so a user id above the int range cannot be copied
         * across without loss.
         */
        private int userid;
        private String sponsortype;
        private String paperno;
        /**
         * Stored as text with a getter that returns null when unset, unlike paperno and
         * sponsortype beside it.
         */
        private String examertype;//类型(0从业人员1食品安全管理员2管理人员)

        public String getExamertype() {
            return examertype;
        }

        public void setExamertype(String examertype) {
            this.examertype = examertype;
        }

        public String getPaperno() {
            // Returns "" instead of null, so callers can call String methods or concatenate
            // directly; an unset value and a stored empty string then look identical. For example,
            // a record whose paperno was never set yields "", and one set to null also yields "".
            return paperno==null?"":paperno;
        }

        public void setPaperno(String paperno) {
            this.paperno = paperno;
        }

        public String getSponsortype() {
            // Same null-to-empty mapping as getPaperno.
            return sponsortype==null?"":sponsortype;
        }

        public void setSponsortype(String sponsortype) {
            this.sponsortype = sponsortype;
        }

        public String getExamid() {
            return examid;
        }

        public void setExamid(String examid) {
            this.examid = examid;
        }

        /**
         * Maps null to "", so a title can be displayed or concatenated without a null check; the
         * setter still stores null if given one.
         */
        public String getExamtitle() {
            return examtitle==null?"":examtitle;
        }

        public void setExamtitle(String examtitle) {
            this.examtitle = examtitle;
        }

        /**
         * 考试人
         */
        private String examername;

        /**
         * Declared between accessors; unlike getExamtitle, this returns null when the name was
         * never set.
         */
        public String getExamername() {
            return examername;
        }

        public void setExamername(String examername) {
            this.examername = examername;
        }

        /**
         * Null becomes "", unlike getExaminationtime, which returns its field raw.
         */
        public String getExametime() {
            return exametime==null?"":exametime;
        }

        public void setExametime(String exametime) {
            this.exametime = exametime;
        }

        public String getAdopt() {
            return adopt;
        }

        public void setAdopt(String adopt) {
            this.adopt = adopt;
        }

        public String getChecktype() {
            return checktype;
        }

        public void setChecktype(String checktype) {
            this.checktype = checktype;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getCountlimit() {
            return countlimit;
        }

        public void setCountlimit(int countlimit) {
            this.countlimit = countlimit;
        }

        /**
         * Null becomes "", so an empty result means either unset or empty; it is not parsed as a
         * date here.
         */
        public String getCreatedate() {
            return createdate==null?"":createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreateid() {
            return createid;
        }

        public void setCreateid(String createid) {
            this.createid = createid;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDelflag() {
            return delflag;
        }

        public void setDelflag(String delflag) {
            this.delflag = delflag;
        }

        /**
         * Null becomes "", but getStarttime returns null, so code handling both ends of the exam
         * window needs a null check only on the start.
         */
        public String getEndtime() {
            return endtime==null?"":endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEnforcename1() {
            return enforcename1;
        }

        public void setEnforcename1(String enforcename1) {
            this.enforcename1 = enforcename1;
        }

        public String getEnforcename2() {
            return enforcename2;
        }

        public void setEnforcename2(String enforcename2) {
            this.enforcename2 = enforcename2;
        }

        public String getEnforceno1() {
            return enforceno1;
        }

        public void setEnforceno1(String enforceno1) {
            this.enforceno1 = enforceno1;
        }

        public String getEnforceno2() {
            return enforceno2;
        }

        public void setEnforceno2(String enforceno2) {
            this.enforceno2 = enforceno2;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public int getExamcount() {
            return examcount;
        }

        public void setExamcount(int examcount) {
            this.examcount = examcount;
        }

        public String getExaminationtime() {
            return examinationtime;
        }

        public void setExaminationtime(String examinationtime) {
            this.examinationtime = examinationtime;
        }

        public String getExamined() {
            return examined;
        }

        public void setExamined(String examined) {
            this.examined = examined;
        }

        /**
         * getExaminers, getExamstatus and getExamtype all map null to "", so calling equals on
         * their results against a code never throws on a missing value.
         */
        public String getExaminers() {
            return examiners==null?"":examiners;
        }

        public void setExaminers(String examiners) {
            this.examiners = examiners;
        }

        public String getExamstatus() {
            return examstatus==null?"":examstatus;
        }

        public void setExamstatus(String examstatus) {
            this.examstatus = examstatus;
        }

        public String getExamtype() {
            return examtype==null?"":examtype;
        }

        public void setExamtype(String examtype) {
            this.examtype = examtype;
        }

        public String getHascount() {
            return hascount;
        }

        public void setHascount(String hascount) {
            this.hascount = hascount;
        }

        /**
         * Returns the raw String, possibly null; it is separate from examid, which has its own
         * field and accessor.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }

        public String getLockinreason() {
            return lockinreason;
        }

        public void setLockinreason(String lockinreason) {
            this.lockinreason = lockinreason;
        }

        public String getLockintime() {
            return lockintime;
        }

        public void setLockintime(String lockintime) {
            this.lockintime = lockintime;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPasspoint() {
            return passpoint==null?"":passpoint;
        }

        public void setPasspoint(String passpoint) {
            this.passpoint = passpoint;
        }

        public String getPersonneltype() {
            return personneltype;
        }

        public void setPersonneltype(String personneltype) {
            this.personneltype = personneltype;
        }

        public String getRegistrationnumber() {
            return registrationnumber;
        }

        public void setRegistrationnumber(String registrationnumber) {
            this.registrationnumber = registrationnumber;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the raw field, so an unscored record gives null, unlike getPasspoint and
         * getTotalpoint.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScorestate() {
            return scorestate;
        }

        public void setScorestate(String scorestate) {
            this.scorestate = scorestate;
        }

        /**
         * Raw field, possibly null; see getEndtime for the empty-string variant.
         */
        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        /**
         * Reads 0 when unset; nothing here relates it to starttime or endtime.
         */
        public int getTimelength() {
            return timelength;
        }

        public void setTimelength(int timelength) {
            this.timelength = timelength;
        }

        /**
         * Null becomes "", so parsing the result as a number must handle the empty case as well as
         * malformed text.
         */
        public String getTotalpoint() {
            return totalpoint==null?"":totalpoint;
        }

        public void setTotalpoint(String totalpoint) {
            this.totalpoint = totalpoint;
        }

        public String getUnlockingtime() {
            return unlockingtime;
        }

        public void setUnlockingtime(String unlockingtime) {
            this.unlockingtime = unlockingtime;
        }

        public String getUnperson() {
            return unperson;
        }

        public void setUnperson(String unperson) {
            this.unperson = unperson;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
