/*
 * Holds one page of study progress: total and rows, where each row is a RowsBean for one course
 * with its progress values. Both classes are Serializable, so a page can go through Java
 * serialization as long as the rows list itself is serializable. Row fields mix types:
 * coursehourAll and graphicstudytime are int, while hours, page counts, percent, play and like
 * counts are strings, so numeric work needs explicit parsing.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/*学习报表---学习进度实体类*/
public class StudyProgressListEntity implements Serializable {


    /**
     * rows :[{"coursehour":2232,"coursestype":"市场上","id":60,"courseid":26,"searchtype":"","coursehourAll":1243,
     * "pagenumAll":100,"title":"2345","created":"2020-05-07","pageimg":"","playnum":0,"likesnum":0,"percent":0.0,"pagenum":22}]
     * total : 1
     */
    private int total;
    /**
     * Null until setRows runs; total is set separately and is not derived from rows.size().
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable so that rows travel with the outer entity. Neither class declares a
     * serialVersionUID, so the JVM derives one from each class's shape.
     */
    public static class RowsBean implements Serializable {
        /**
         * id : 06384AE6CC3A1DFCE0538295A8C05886
         * courseid : 86538354696
         * title : 日常自查和从业人员健康管理系列一 11
         * coursestype : 动画课程
         * idx : 1
         * studytype : 2
         * searchtype :
         * coursehourAll : 1
         * pagenumAll : 43
         * coursehour : 1
         * pagenum : 43
         * percent : 100%
         * created : 2019-06-28
         * pageimg :
         * playnum : 304
         * likesnum : 59
         * graphicstudytime : 80
         */

        private String id;
        /**
         * Both id and courseid are strings. One sample shows a long code and the other a number,
         * so compare them with equals, not numerically.
         */
        private String courseid;
        private String title;
        private String coursestype;
        private String idx;
        private String studytype;
        private String searchtype;
        /**
         * int while coursehour is a String, so comparing them, for example 1 against "1", needs
         * Integer.parseInt on the string side first.
         */
        private int coursehourAll;
        /**
         * pagenumAll and pagenum are strings, so a page ratio such as 43 of 43 needs both parsed
         * before dividing, which gives 1.0 as a double ratio.
         */
        private String pagenumAll;
        private String coursehour;
        private String pagenum;
        /**
         * Text, not a number: one sample has 100% with a sign and the other has 0.0 without one. A
         * parser must strip an optional trailing % first, so "100%" becomes 100.0.
         */
        private String percent;
        private String created;
        private String pageimg;
        /**
         * playnum and likesnum are string counts, so sorting them as text puts "59" after "304".
         */
        private String playnum;
        private String likesnum;
        /**
         * int, 80 in the sample; an absent value reads 0.
         */
        private int graphicstudytime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoursestype() {
            return coursestype;
        }

        public void setCoursestype(String coursestype) {
            this.coursestype = coursestype;
        }

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getStudytype() {
            return studytype;
        }

        public void setStudytype(String studytype) {
            this.studytype = studytype;
        }

        public String getSearchtype() {
            return searchtype;
        }

        public void setSearchtype(String searchtype) {
            this.searchtype = searchtype;
        }

        public int getCoursehourAll() {
            return coursehourAll;
        }

        public void setCoursehourAll(int coursehourAll) {
            this.coursehourAll = coursehourAll;
        }

        public String getPagenumAll() {
            return pagenumAll;
        }

        public void setPagenumAll(String pagenumAll) {
            this.pagenumAll = pagenumAll;
        }

        public String getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(String coursehour) {
            this.coursehour = coursehour;
        }

        public String getPagenum() {
            return pagenum;
        }

        public void setPagenum(String pagenum) {
            this.pagenum = pagenum;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPageimg() {
            return pageimg;
        }

        public void setPageimg(String pageimg) {
            this.pageimg = pageimg;
        }

        public String getPlaynum() {
            return playnum;
        }

        public void setPlaynum(String playnum) {
            this.playnum = playnum;
        }

        public String getLikesnum() {
            return likesnum;
        }

        public void setLikesnum(String likesnum) {
            this.likesnum = likesnum;
        }

        public int getGraphicstudytime() {
            return graphicstudytime;
        }

        public void setGraphicstudytime(int graphicstudytime) {
            this.graphicstudytime = graphicstudytime;
        }
    }
}
