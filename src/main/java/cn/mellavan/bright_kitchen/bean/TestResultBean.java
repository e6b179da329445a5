/*
 * Result record for a finished test: an outer wrapper with a flag and message around one DataBean.
 * DataBean holds summary fields (times, names, counts, percentage texts and a score) plus three
 * lists of per-question beans. Apart from getEntname, which swaps null for a fixed label, the code
 * only stores and returns values. Nothing here derives one field from another or checks that
 * counts, percentages and list sizes agree; those totals come from whoever fills the bean. The
 * list beans share most of their fields, but only two of the three carry the counterA to counterD
 * strings.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

public class TestResultBean {

    /**
     * Null until setData runs. Callers must check it before reading any summary field, or the
     * getter chain throws NullPointerException.
     */
    private DataBean data;
    /**
     * Primitive boolean that defaults to false when never set.
     */
    private boolean flag;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * endtime and starttime are stored as raw strings. No parsing or ordering check happens
         * here, so any duration between them is left to the caller.
         */
        private String endtime;
        private String entname;
        private String examername;
        private String examiners;
        private String examtype;
        private String id;
        /**
         * ispass is a string, not a boolean, so callers must compare its text and cannot test it
         * directly.
         */
        private String ispass;
        /**
         * Primitive int that reads 0 when never set, so a true 0 and a missing value look the
         * same. The same holds for every int field in this class.
         */
        private int judgecout;
        private int judgerightcout;
        /**
         * Stored as text and never computed from judgecout and judgerightcout. For example, with
         * judgecout 10 and judgerightcout 7, this field keeps whatever string was set, and a
         * numeric ratio of 0.7 has to be computed by the caller.
         */
        private String judgerightpercent;
        private int multnumcout;
        private int multnumrightcout;
        private String multnumrightpercent;
        /**
         * rightcout is set on its own. Nothing makes it equal singlerightcout + multnumrightcout +
         * judgerightcout.
         */
        private int rightcout;
        private String rightpercent;
        /**
         * A double, unlike the int counts, so fractional scores are kept. It defaults to 0.0 when
         * never set.
         */
        private double score;
        private int singlecout;
        private int singlerightcout;
        private String singlerightpercent;
        private String starttime;
        /**
         * No code checks totalcout against singlecout + multnumcout + judgecout or against the
         * list sizes. For example, totalcout 20 with lists of 5, 5 and 5 is stored without
         * complaint.
         */
        private int totalcout;
        /**
         * All three lists are null until set, so callers must check for null before iterating. The
         * getters return the stored list itself, not a copy.
         */
        private List<JudgenumslistBean> judgenumslist;
        private List<MultnumlistlistBean> multnumlistlist;
        private List<SinglenumslistBean> singlenumslist;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        /**
         * The only getter here with a fallback. A null field yields the fixed Chinese label, while
         * an empty string is returned unchanged. The stored field itself stays null.
         */
        public String getEntname() {
            return entname == null ? "未关联企业" : entname;
        }

        /**
         * Passing null does not clear what callers see: after setEntname(null), getEntname returns
         * the fallback label again.
         */
        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getExamername() {
            return examername;
        }

        public void setExamername(String examername) {
            this.examername = examername;
        }

        public String getExaminers() {
            return examiners;
        }

        public void setExaminers(String examiners) {
            this.examiners = examiners;
        }

        public String getExamtype() {
            return examtype;
        }

        public void setExamtype(String examtype) {
            this.examtype = examtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }

        public int getJudgecout() {
            return judgecout;
        }

        public void setJudgecout(int judgecout) {
            this.judgecout = judgecout;
        }

        public int getJudgerightcout() {
            return judgerightcout;
        }

        public void setJudgerightcout(int judgerightcout) {
            this.judgerightcout = judgerightcout;
        }

        public String getJudgerightpercent() {
            return judgerightpercent;
        }

        public void setJudgerightpercent(String judgerightpercent) {
            this.judgerightpercent = judgerightpercent;
        }

        public int getMultnumcout() {
            return multnumcout;
        }

        public void setMultnumcout(int multnumcout) {
            this.multnumcout = multnumcout;
        }

        public int getMultnumrightcout() {
            return multnumrightcout;
        }

        public void setMultnumrightcout(int multnumrightcout) {
            this.multnumrightcout = multnumrightcout;
        }

        public String getMultnumrightpercent() {
            return multnumrightpercent;
        }

        public void setMultnumrightpercent(String multnumrightpercent) {
            this.multnumrightpercent = multnumrightpercent;
        }

        public int getRightcout() {
            return rightcout;
        }

        public void setRightcout(int rightcout) {
            this.rightcout = rightcout;
        }

        public String getRightpercent() {
            return rightpercent;
        }

        public void setRightpercent(String rightpercent) {
            this.rightpercent = rightpercent;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getSinglecout() {
            return singlecout;
        }

        public void setSinglecout(int singlecout) {
            this.singlecout = singlecout;
        }

        public int getSinglerightcout() {
            return singlerightcout;
        }

        public void setSinglerightcout(int singlerightcout) {
            this.singlerightcout = singlerightcout;
        }

        public String getSinglerightpercent() {
            return singlerightpercent;
        }

        public void setSinglerightpercent(String singlerightpercent) {
            this.singlerightpercent = singlerightpercent;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public int getTotalcout() {
            return totalcout;
        }

        public void setTotalcout(int totalcout) {
            this.totalcout = totalcout;
        }

        /**
         * Returns the same list instance that was stored, so adding or removing items through it
         * changes this bean's contents.
         */
        public List<JudgenumslistBean> getJudgenumslist() {
            return judgenumslist;
        }

        public void setJudgenumslist(List<JudgenumslistBean> judgenumslist) {
            this.judgenumslist = judgenumslist;
        }

        public List<MultnumlistlistBean> getMultnumlistlist() {
            return multnumlistlist;
        }

        public void setMultnumlistlist(List<MultnumlistlistBean> multnumlistlist) {
            this.multnumlistlist = multnumlistlist;
        }

        public List<SinglenumslistBean> getSinglenumslist() {
            return singlenumslist;
        }

        public void setSinglenumslist(List<SinglenumslistBean> singlenumslist) {
            this.singlenumslist = singlenumslist;
        }

        /**
         * Per-question entry for the judge list. It has the same fields as the other two list
         * beans but without counterA to counterD.
         */
        public static class JudgenumslistBean {
            /**
             * attr1 is a primitive int that reads 0 when never set. Its meaning is not shown here
             * and is kept as is.
             */
            private int attr1;
            private String examid;
            private String grade;
            private String numberquestions;
            /**
             * point is a double here, while TestSubmitBean carries point as a String, so moving a
             * value between them needs formatting or parsing.
             */
            private double point;
            /**
             * questionid is a String in these list beans, an int in
             * TestParticularsBean.DataObjBean and a Long in TestSubmitBean. Building a
             * TestSubmitBean from this entry needs Long.parseLong, which throws
             * NumberFormatException on non-numeric text and on null.
             */
            private String questionid;
            /**
             * Primitive int with a default of 0. Nothing here keeps questionno unique or ordered
             * within the list.
             */
            private int questionno;
            private String questionstem;
            private String questiontype;
            private String rightanswer;
            private String useranswer;

            public int getAttr1() {
                return attr1;
            }

            public void setAttr1(int attr1) {
                this.attr1 = attr1;
            }

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getNumberquestions() {
                return numberquestions;
            }

            public void setNumberquestions(String numberquestions) {
                this.numberquestions = numberquestions;
            }

            public double getPoint() {
                return point;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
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

        /**
         * Has exactly the same fields as SinglenumslistBean, but the two share no supertype, so a
         * change to one must be repeated in the other by hand.
         */
        public static class MultnumlistlistBean {
            private int attr1;
            /**
             * counterA to counterD are flat strings on the entry itself. TestParticularsItemBean
             * instead wraps each counter in its own nested class.
             */
            private String counterA;
            private String counterB;
            private String counterC;
            private String counterD;
            private String examid;
            private String grade;
            private String numberquestions;
            private double point;
            private String questionid;
            private int questionno;
            private String questionstem;
            private String questiontype;
            private String rightanswer;
            private String useranswer;

            public int getAttr1() {
                return attr1;
            }

            public void setAttr1(int attr1) {
                this.attr1 = attr1;
            }

            public String getCounterA() {
                return counterA;
            }

            public void setCounterA(String counterA) {
                this.counterA = counterA;
            }

            public String getCounterB() {
                return counterB;
            }

            public void setCounterB(String counterB) {
                this.counterB = counterB;
            }

            public String getCounterC() {
                return counterC;
            }

            public void setCounterC(String counterC) {
                this.counterC = counterC;
            }

            public String getCounterD() {
                return counterD;
            }

            public void setCounterD(String counterD) {
                this.counterD = counterD;
            }

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getNumberquestions() {
                return numberquestions;
            }

            public void setNumberquestions(String numberquestions) {
                this.numberquestions = numberquestions;
            }

            public double getPoint() {
                return point;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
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

        /**
         * Per-question entry for the single list. Its fields match MultnumlistlistBean one for
         * one, including the four counter strings.
         */
        public static class SinglenumslistBean {
            private int attr1;
            private String counterA;
            private String counterB;
            private String counterC;
            private String counterD;
            private String examid;
            private String grade;
            private String numberquestions;
            private double point;
            private String questionid;
            /**
             * Defaults to 0 when never set. The list order is the order it was filled in, and
             * questionno is not used to sort it.
             */
            private int questionno;
            private String questionstem;
            private String questiontype;
            private String rightanswer;
            private String useranswer;

            public int getAttr1() {
                return attr1;
            }

            public void setAttr1(int attr1) {
                this.attr1 = attr1;
            }

            public String getCounterA() {
                return counterA;
            }

            public void setCounterA(String counterA) {
                this.counterA = counterA;
            }

            public String getCounterB() {
                return counterB;
            }

            public void setCounterB(String counterB) {
                this.counterB = counterB;
            }

            public String getCounterC() {
                return counterC;
            }

            public void setCounterC(String counterC) {
                this.counterC = counterC;
            }

            public String getCounterD() {
                return counterD;
            }

            public void setCounterD(String counterD) {
                this.counterD = counterD;
            }

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getNumberquestions() {
                return numberquestions;
            }

            public void setNumberquestions(String numberquestions) {
                this.numberquestions = numberquestions;
            }

            public double getPoint() {
                return point;
            }

            public void setPoint(double point) {
                this.point = point;
            }

            public String getQuestionid() {
                return questionid;
            }

            public void setQuestionid(String questionid) {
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
}
