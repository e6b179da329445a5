/*
 * One wrapper serves two replies: a staff list under size, or the ID-card check's success flag
 * with a text data code. Fields that a reply does not carry stay at their defaults, so readers
 * must read the fields of the reply they asked for. SizeBean holds each person's identity, health
 * certificate and study figures as plain properties.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

/**
 * Response wrapper for a list of catering staff (the list comes under "size"). The ID-card check
 * answers with success and data ("0": not filed yet) instead; examTime is the study time an exam
 * asks for, in seconds.
 */
public class CY_CYRYListEntity {

    private String errMessage;
    private boolean terminalExistFlag;
    private List<SizeBean> size;
    /**
     * A primitive int, so a reply without examTime reads as 0 seconds.
     */
    private int examTime;
    /**
     * Kept as text, so the not-filed check compares it with the string "0".
     */
    private String data;
    /**
     * False when never set, which looks the same as a failed check.
     */
    private boolean success;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public void setSize(List<SizeBean> size) {
        this.size = size;
    }

    public int getExamTime() {
        return examTime;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One staff member with the health certificate and the study progress.
     */
    public static class SizeBean {

        /**
         * This SizeBean differs from CY_CJJLListEntity.SizeBean although the names match; refer to
         * it through its outer class to tell them apart.
         */
        private String id;
        private String name;
        private String sex;
        private String idcard;
        /**
         * workstatus, like sex, is free text; no values are checked here.
         */
        private String workstatus;
        private String healthno;
        private String createtime;
        /**
         * The study figures playedtime, coursehour and graphicstudytime are strings, so any
         * arithmetic on them needs a parse first; totalTime is the only int among them.
         */
        private String playedtime;
        private String coursehour;
        private String graphicstudytime;
        /**
         * userid is an int while id is a string, so the two are compared differently.
         */
        private int userid;
        /**
         * A long, wider than the int userid.
         */
        private long paperId;
        /**
         * create is a field separate from createtime, and setting one leaves the other unchanged.
         */
        private String create;
        private int totalTime;
        /**
         * A string, not a boolean, so it is compared as text.
         */
        private String isPass;
        /**
         * Raw text; no date parsing happens here.
         */
        private String validity;
        /**
         * Held only as a string; nothing in this class reads or checks it.
         */
        private String foodSecuritypic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getWorkstatus() {
            return workstatus;
        }

        public void setWorkstatus(String workstatus) {
            this.workstatus = workstatus;
        }

        public String getHealthno() {
            return healthno;
        }

        public void setHealthno(String healthno) {
            this.healthno = healthno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPlayedtime() {
            return playedtime;
        }

        public void setPlayedtime(String playedtime) {
            this.playedtime = playedtime;
        }

        public String getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(String coursehour) {
            this.coursehour = coursehour;
        }

        public String getGraphicstudytime() {
            return graphicstudytime;
        }

        public void setGraphicstudytime(String graphicstudytime) {
            this.graphicstudytime = graphicstudytime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public long getPaperId() {
            return paperId;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public String getIsPass() {
            return isPass;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getFoodSecuritypic() {
            return foodSecuritypic;
        }

        public void setFoodSecuritypic(String foodSecuritypic) {
            this.foodSecuritypic = foodSecuritypic;
        }

    }

}
