/*
 * Maps a question-list response into plain objects: an error message, a flag and a list of
 * question records. Every accessor in both classes only stores or returns its field, with no
 * parsing or null handling. The field names mirror the keys in the sample in the Javadoc, so
 * renaming a field separates it from its key under name-based JSON mapping.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class OnlineExerciseBean {


    /**
     * errMessage :
     * terminalExistFlag : true
     * dataList : [{"answerKeys":"1.窝料；2.鱼钩；3.鱼线；4.浮漂；5.坠子；6.抄网 ；7.钓法","classid":"64","counter":"1","createdate":"2018-07-12 00:00:00","createname":"","delflag":"0","grade":"C","id":11,"idSecKey":"222","ispublish":"1","picth":"2018-07-13/20180713000120355000.jpg","questionstem":"钓鱼的必备工具？","questiontype":"2","remarks":"无","rightanswers":"1.窝料；2.鱼钩；3.鱼线；4.浮漂；5.坠子；6.抄网 ；7.钓法"}]
     */

    private String errMessage;
    /**
     * Primitive, so it reads false whenever it was never set, which callers cannot tell apart from
     * an explicit false.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set; a missing list and an empty one are different states, so callers should
     * check for null before iterating.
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
     * Static nested class, so a record can be created without an outer instance. Every field
     * except id is a String, so values that look numeric in the sample, like classid and counter,
     * stay text.
     */
    public static class DataListBean {
        /**
         * answerKeys : 1.窝料；2.鱼钩；3.鱼线；4.浮漂；5.坠子；6.抄网 ；7.钓法
         * classid : 64
         * counter : 1
         * createdate : 2018-07-12 00:00:00
         * createname :
         * delflag : 0
         * grade : C
         * id : 11
         * idSecKey : 222
         * ispublish : 1
         * picth : 2018-07-13/20180713000120355000.jpg
         * questionstem : 钓鱼的必备工具？
         * questiontype : 2
         * remarks : 无
         * rightanswers : 1.窝料；2.鱼钩；3.鱼线；4.浮漂；5.坠子；6.抄网 ；7.钓法
         */

        private String answerKeys;
        /**
         * Text here, while the exam record in OnlinetestBean keeps its classid as an int, so the
         * two need conversion before they are compared.
         */
        private String classid;
        private String counter;
        private String createdate;
        private String createname;
        /**
         * delflag and ispublish hold their flag values as text, such as "0" and "1" in the sample,
         * so callers compare Strings rather than booleans.
         */
        private String delflag;
        private String grade;
        /**
         * The only numeric field of the record; it reads 0 when never set.
         */
        private int id;
        private String idSecKey;
        private String ispublish;
        /**
         * The sample value is a relative path; nothing here turns it into a full address.
         */
        private String picth;
        private String questionstem;
        private String questiontype;
        private String remarks;
        /**
         * In the sample this matches answerKeys, but the two are separate fields and nothing here
         * compares or copies one to the other.
         */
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

        /**
         * Returns a primitive, so a missing id and an id of 0 look the same.
         */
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRightanswers() {
            return rightanswers;
        }

        public void setRightanswers(String rightanswers) {
            this.rightanswers = rightanswers;
        }
    }
}
