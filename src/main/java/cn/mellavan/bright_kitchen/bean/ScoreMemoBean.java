/*
 * Holds one page of scoring items: a flag and a list of rows, each with a code, a score, a content
 * text and ilegalpicpath.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Scoring items of one scoring notice (SCORE_MEMO), paged by currentPage and size.
 */
public class ScoreMemoBean {

    private boolean terminalExistFlag;
    /**
     * Only the current page is held, so a screen that loads more pages has to append each page's
     * list itself. The list is null until set.
     */
    private List<ListObjectBean> listObject;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        private String code;
        /**
         * score is a string, so totals need parsing first, which throws on null or non-numeric
         * text.
         */
        private String score;
        private String content;
        private String ilegalpicpath;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIlegalpicpath() {
            return ilegalpicpath;
        }

        public void setIlegalpicpath(String ilegalpicpath) {
            this.ilegalpicpath = ilegalpicpath;
        }
    }
}
