/*
 * Holds the answer with scoring notices: a flag, an error message and a list of rows. Each row
 * holds ilegalno, entname, regno, orgname, credlevel, totalscore, score, scoretime, deenforcename,
 * phone, enforcename1 and enforceno1, all strings with no checks.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Scoring notices of the current business (SCORING_RECORD); a row is handed to
 * Score_memoActivity as the "bean" extra, so rows are Serializable.
 */
public class ScoringRecordBean {

    private boolean terminalExistFlag;
    /**
     * errMessage is null unless set, so a screen that shows it has to handle null.
     */
    private String errMessage;
    private List<ListObjectBean> listObject;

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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Only the row is Serializable, not the wrapper, so a whole answer can't be put into an extra.
     * Every field is a String, which keeps the row serializable; a field of a non-serializable
     * type added here would make writing a row throw NotSerializableException. No serialVersionUID
     * is declared, so one is computed from the class's members and changes whenever they do.
     */
    public static class ListObjectBean implements Serializable {

        private String ilegalno;
        private String entname;
        private String regno;
        private String orgname;
        private String credlevel;
        /**
         * totalscore and score are both strings, so any arithmetic between them needs parsing
         * first and fails on non-numeric text.
         */
        private String totalscore;
        private String score;
        private String scoretime;
        private String deenforcename;
        private String phone;
        /**
         * enforcename1 and enforceno1 are set and read separately; nothing keeps them in step.
         */
        private String enforcename1;
        private String enforceno1;

        public String getIlegalno() {
            return ilegalno;
        }

        public void setIlegalno(String ilegalno) {
            this.ilegalno = ilegalno;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getCredlevel() {
            return credlevel;
        }

        public void setCredlevel(String credlevel) {
            this.credlevel = credlevel;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScoretime() {
            return scoretime;
        }

        public void setScoretime(String scoretime) {
            this.scoretime = scoretime;
        }

        public String getDeenforcename() {
            return deenforcename;
        }

        public void setDeenforcename(String deenforcename) {
            this.deenforcename = deenforcename;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEnforcename1() {
            return enforcename1;
        }

        public void setEnforcename1(String enforcename1) {
            this.enforcename1 = enforcename1;
        }

        public String getEnforceno1() {
            return enforceno1;
        }

        public void setEnforceno1(String enforceno1) {
            this.enforceno1 = enforceno1;
        }
    }
}
