/*
 * Plain data holders for one question record and the response that wraps it, with only getters and
 * setters and no logic. The outer object pairs a primitive flag and an error message text with a
 * single nested DataObjBean. The nested record holds the question fields, mostly as strings.
 * Callers read the outer flag and message, then reach the question through getDataObj().
 */
package cn.mellavan.bright_kitchen.bean;

public class TestParticularsBean {
    /**
     * Null until setDataObj is called. The getter hands back this same reference, so changes made
     * through it show up in this object.
     */
    private DataObjBean dataObj;
    /**
     * A primitive boolean, so it reads false whenever it was never set; an unset value cannot be
     * told apart from an explicit false.
     */
    private boolean terminalExistFlag;
    private String errMessage;

    public DataObjBean getDataObj() {
        return dataObj;
    }

    public void setDataObj(DataObjBean dataObj) {
        this.dataObj = dataObj;
    }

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

    /**
     * Static nested type, so it can be created on its own without an outer TestParticularsBean
     * instance.
     */
    public static class DataObjBean {
        private String answerKeys;
        private String counter;
        /**
         * examid and id are kept as strings, while questionid and questionno below are ints, so
         * comparing them across fields needs a conversion first.
         */
        private String examid;
        private String id;
        private String idSecKey;
        /**
         * Primitive int that defaults to 0 when never set. It differs from the String questionid
         * in TestResultBean's list beans and the Long in TestSubmitBean.
         */
        private int questionid;
        private int questionno;
        private String questionstem;
        private String questiontype;
        /**
         * rightanswer and useranswer are both plain strings. Nothing in this class compares them,
         * so any right or wrong check happens in the caller.
         */
        private String rightanswer;
        private String useranswer;

        public String getAnswerKeys() {
            return answerKeys;
        }

        public void setAnswerKeys(String answerKeys) {
            this.answerKeys = answerKeys;
        }

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }

        public String getExamid() {
            return examid;
        }

        public void setExamid(String examid) {
            this.examid = examid;
        }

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

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public int getQuestionno() {
            return questionno;
        }

        public void setQuestionno(int questionno) {
            this.questionno = questionno;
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

        public String getRightanswer() {
            return rightanswer;
        }

        public void setRightanswer(String rightanswer) {
            this.rightanswer = rightanswer;
        }

        public String getUseranswer() {
            return useranswer;
        }

        public void setUseranswer(String useranswer) {
            this.useranswer = useranswer;
        }
    }
}
