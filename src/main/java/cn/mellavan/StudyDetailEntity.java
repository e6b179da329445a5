/*
 * Plain data holder for one study record as a nested bean tree: the outer object carries a staff
 * id and a DataBean, and the DataBean carries course-level fields plus a list of DetailListBean
 * rows. There is no logic. Each class only stores and returns its fields through getters and
 * setters, so anything that fills or reads these objects goes through bean-style property names
 * that match the field names exactly. Every class in the tree implements Serializable, so the
 * whole tree can be written out as one object graph.
 */
package cn.mellavan;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for one study detail response. The nested beans also implement
 * Serializable.
 */
public class StudyDetailEntity implements Serializable {

    /**
     * Stays null until setData is called, so callers of getData must handle a missing payload.
     */
    private DataBean data;
    /**
     * Declared long here, while DetailListBean declares its own studystaffid as int; a value above
     * Integer.MAX_VALUE fits in this field but not in the detail rows.
     */
    private long studystaffid;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getStudystaffid() {
        return studystaffid;
    }

    public void setStudystaffid(long studystaffid) {
        this.studystaffid = studystaffid;
    }

    /**
     * Course-level record. The int fields default to 0 and the String fields default to null when
     * a source omits them, so 0 cannot be told apart from an absent count.
     */
    public static class DataBean implements Serializable {

        private int coursehour;
        private String courseslabel;
        private String coursestype;
        /**
         * Kept as raw text; nothing here parses or checks its date format.
         */
        private String created;
        private String id;
        private String idSecKey;
        private int idx;
        private String introduce;
        private int likesnum;
        private String orgcode;

        private String orgname;
        private String pageimg;
        private int pagenum;
        private int playnum;
        private String searchtype;
        private String studytype;
        private String teacher;
        private String title;
        /**
         * Serializing this field succeeds only if the concrete List assigned to it is itself
         * Serializable, as ArrayList is; the interface type alone does not guarantee it.
         */
        private List<DetailListBean> detailList;

        public int getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(int coursehour) {
            this.coursehour = coursehour;
        }

        public String getCourseslabel() {
            return courseslabel;
        }

        public void setCourseslabel(String courseslabel) {
            this.courseslabel = courseslabel;
        }

        public String getCoursestype() {
            return coursestype;
        }

        public void setCoursestype(String coursestype) {
            this.coursestype = coursestype;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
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

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getLikesnum() {
            return likesnum;
        }

        public void setLikesnum(int likesnum) {
            this.likesnum = likesnum;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPageimg() {
            return pageimg;
        }

        public void setPageimg(String pageimg) {
            this.pageimg = pageimg;
        }

        public int getPagenum() {
            return pagenum;
        }

        public void setPagenum(int pagenum) {
            this.pagenum = pagenum;
        }

        public int getPlaynum() {
            return playnum;
        }

        public void setPlaynum(int playnum) {
            this.playnum = playnum;
        }

        public String getSearchtype() {
            return searchtype;
        }

        public void setSearchtype(String searchtype) {
            this.searchtype = searchtype;
        }

        public String getStudytype() {
            return studytype;
        }

        public void setStudytype(String studytype) {
            this.studytype = studytype;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored reference, not a copy, so changes a caller makes to the returned list
         * show up inside this bean.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Stores the given reference as is; null is accepted and later returned by getDetailList
         * unchanged.
         */
        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One detail row under a course. Several names repeat DataBean fields (id, title, pageimg,
         * coursehour, pagenum) but are separate values with no link between them. The *All counts
         * sit next to the plain coursehour and pagenum counts, and nothing here enforces any
         * relation between them.
         */
        public static class DetailListBean implements Serializable {
            private String id;

            private String courseid;
            private String title;

            private String pageimg;

            /**
             * Whole-course total, kept beside the plain coursehour below; neither value is derived
             * from the other in this class.
             */
            private int coursehourAll;
            private int pagenumAll;

            private String coursecreated;

            private String path;
            /**
             * int here, unlike the long studystaffid on StudyDetailEntity.
             */
            private int studystaffid;

            private int coursehour;
            private int pagenum;
            private String staffcreated;

            /**
             * Held as a String, not a number, so callers must parse it before doing any arithmetic
             * or comparison.
             */
            private String percent;

            /**
             * Also raw text; no unit or format is applied here.
             */
            private String graphicstudytime;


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

            public String getPageimg() {
                return pageimg;
            }

            public void setPageimg(String pageimg) {
                this.pageimg = pageimg;
            }

            public int getCoursehourAll() {
                return coursehourAll;
            }

            public void setCoursehourAll(int coursehourAll) {
                this.coursehourAll = coursehourAll;
            }

            public int getPagenumAll() {
                return pagenumAll;
            }

            public void setPagenumAll(int pagenumAll) {
                this.pagenumAll = pagenumAll;
            }

            public String getCoursecreated() {
                return coursecreated;
            }

            public void setCoursecreated(String coursecreated) {
                this.coursecreated = coursecreated;
            }


            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getStudystaffid() {
                return studystaffid;
            }

            public void setStudystaffid(int studystaffid) {
                this.studystaffid = studystaffid;
            }

            public int getCoursehour() {
                return coursehour;
            }

            public void setCoursehour(int coursehour) {
                this.coursehour = coursehour;
            }

            public int getPagenum() {
                return pagenum;
            }

            public void setPagenum(int pagenum) {
                this.pagenum = pagenum;
            }

            public String getStaffcreated() {
                return staffcreated;
            }

            public void setStaffcreated(String staffcreated) {
                this.staffcreated = staffcreated;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getGraphicstudytime() {
                return graphicstudytime;
            }

            public void setGraphicstudytime(String graphicstudytime) {
                this.graphicstudytime = graphicstudytime;
            }

        }
    }
}
