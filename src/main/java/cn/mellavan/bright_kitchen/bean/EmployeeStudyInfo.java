/*
 * Wraps one DataBean of study figures with a boolean flag and an error message. The figures are
 * stored as Strings, except examStatus, which is an int.
 */
package cn.mellavan.bright_kitchen.bean;

public class EmployeeStudyInfo {

    /**
     * A single DataBean, not a list, despite the name; it is null until set.
     */
    private DataBean listObject;
    private boolean terminalExistFlag;
    private String errMessage;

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

    public DataBean getListObject() {
        return listObject;
    }

    public void setListObject(DataBean listObject) {
        this.listObject = listObject;
    }

    public static class DataBean {
        /**
         * These time and hour values are kept as text, so any arithmetic on them requires the
         * caller to parse them and to handle null or malformed strings first.
         */
        private String thirdPartyVideoHours;
        /**
         * 图文学习时间
         */
        private String graphicstudytime;
        private String coursehour;

        /**
         * 考试状态
         */
        private int examStatus;

        /**
         * Returns 0 when no status was set, which cannot be told apart from a stored 0; this class
         * does not define what each value means.
         */
        public int getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(int examStatus) {
            this.examStatus = examStatus;
        }

        public String getThirdPartyVideoHours() {
            return thirdPartyVideoHours;
        }

        public void setThirdPartyVideoHours(String thirdPartyVideoHours) {
            this.thirdPartyVideoHours = thirdPartyVideoHours;
        }

        public String getGraphicstudytime() {
            return graphicstudytime;
        }

        public void setGraphicstudytime(String graphicstudytime) {
            this.graphicstudytime = graphicstudytime;
        }

        public String getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(String coursehour) {
            this.coursehour = coursehour;
        }
    }
}
