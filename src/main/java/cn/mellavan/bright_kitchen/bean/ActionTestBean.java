/*
 * Holds a three-level tree of plain data. The outer object carries an int time value, a paper id,
 * a boolean flag, an error message and a list of DataListBean groups, and each group carries its
 * own list of QuesListBean entries. Every level implements Serializable, so the whole tree can go
 * through Java serialization together. Getters only hand back stored values, except three String
 * getters that turn null into an empty string.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 说明: 考试内容Bean
 */
public class ActionTestBean implements Serializable {

    /**
     * Primitive int, so it reads 0 until setSpexamtime is called; there is no null state to test
     * for.
     */
    private int spexamtime;
    private String spexampaperId;

    public int getSpexamtime() {
        return spexamtime;
    }

    public void setSpexamtime(int spexamtime) {
        this.spexamtime = spexamtime;
    }

    public String getSpexampaperId() {
        // Returns an empty string instead of null when no id was set, so callers can use String
        // methods on the result without a null check; this also means an unset id and an empty id
        // look the same.
        return spexampaperId==null?"":spexampaperId;
    }

    public void setSpexampaperId(String spexampaperId) {
        this.spexampaperId = spexampaperId;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        // Uses the same null-to-empty rule as getSpexampaperId, whereas AdditiveUseBean and
        // BaojingResult, for example, return errMessage unchanged.
        return errMessage==null?"":errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * These fields are declared after the accessors, which has no effect on behaviour;
     * terminalExistFlag defaults to false.
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Null until set; getDataList returns this same list reference, so changes made through it
     * show in this object.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One group of QuesListBean entries. It must stay Serializable, because a non-serializable
     * element inside dataList would make serializing the outer ActionTestBean fail with
     * NotSerializableException.
     */
    public static class DataListBean implements Serializable {

        /**
         * At this level id is a String, while QuesListBean.id is an int, so code that copies ids
         * between the two levels must convert them.
         */
        private String id;
        private String idSecKey;
        private String point;
        /**
         * This int is kept apart from quesList; nothing here keeps it equal to quesList.size().
         */
        private int questioncount;
        private String questiontype;
        private String questiontypename;
        private List<QuesListBean> quesList;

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

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public int getQuestioncount() {
            return questioncount;
        }

        public void setQuestioncount(int questioncount) {
            this.questioncount = questioncount;
        }

        public String getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(String questiontype) {
            this.questiontype = questiontype;
        }

        public String getQuestiontypename() {
            // This is the only getter at this level that maps null to an empty string;
            // getQuestiontype and the others can still return null.
            return questiontypename==null?"":questiontypename;
        }

        public void setQuestiontypename(String questiontypename) {
            this.questiontypename = questiontypename;
        }

        public List<QuesListBean> getQuesList() {
            return quesList;
        }

        public void setQuesList(List<QuesListBean> quesList) {
            this.quesList = quesList;
        }

        /**
         * Leaf of the tree, Serializable for the same reason as DataListBean. Every field except
         * the int id is a String that is stored and returned without checks or conversion.
         */
        public static class QuesListBean implements Serializable {

            /**
             * Primitive int, so an unset id reads as 0 instead of null.
             */
            private int id;
            private String idSecKey;
            private String answerKeys;
            private String classid;
            private String counter;
            private String createdate;
            private String createname;
            private String delflag;
            private String grade;
            private String ispublish;
            private String picth;
            private String questionstem;
            private String questiontype;
            private String rightanswers;

            public String getAnswerKeys() {
                return answerKeys;
            }

            public void setAnswerKeys(String answerKeys) {
                this.answerKeys = answerKeys;
            }

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getCounter() {
                return counter;
            }

            public void setCounter(String counter) {
                this.counter = counter;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getCreatename() {
                return createname;
            }

            public void setCreatename(String createname) {
                this.createname = createname;
            }

            public String getDelflag() {
                return delflag;
            }

            public void setDelflag(String delflag) {
                this.delflag = delflag;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public String getIspublish() {
                return ispublish;
            }

            public void setIspublish(String ispublish) {
                this.ispublish = ispublish;
            }

            public String getPicth() {
                return picth;
            }

            public void setPicth(String picth) {
                this.picth = picth;
            }

            public String getQuestionstem() {
                return questionstem;
            }

            public void setQuestionstem(String questionstem) {
                this.questionstem = questionstem;
            }

            public String getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(String questiontype) {
                this.questiontype = questiontype;
            }

            public String getRightanswers() {
                return rightanswers;
            }

            public void setRightanswers(String rightanswers) {
                this.rightanswers = rightanswers;
            }
        }
    }

}
