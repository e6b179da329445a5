/*
 * Models a three-level region tree that arrives with a flag and a message. orgList holds
 * OrgListBean nodes, each of which may hold LowerListBeanX children in lowerList, and each of
 * those may hold LowerListBean leaves. Every level stores orgname, areaName, orgcode and grade,
 * and the lower two also store pid, which in the sample equals the parent's orgcode. Only the top
 * level implements IPickerViewData, and it shows areaName as its label. Each node class declares
 * only an argument constructor, which fills some fields and leaves the rest null until their
 * setters run.
 */
package cn.mellavan.bright_kitchen.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/*监管机构*/
public class RegulatorBean {


    /**
     * terminalExistFlag : true
     * errMessage : 注册区域列表 - 数据获取成功
     * orgList : [{"orgname":"广州市","areaName":"广州市1","orgcode":"44010","grade":"1","lowerList":[{"orgname":"广州市花都区","areaName":"广州市花都区1","orgcode":"4401142","grade":"2","pid":"44010","lowerList":[{"orgname":"广州市花都区广州空港综合保税区","areaName":"广州空港综合保税区1","orgcode":"440114208","grade":"3","pid":"4401142"}]},{"orgname":"广州市番禺区","areaName":"广州市番禺区1","orgcode":"4401143","grade":"2","pid":"44010","lowerList":[{"orgname":"广州南沙港出口加工区","areaName":"广州南沙港出口加工区1","orgcode":"440115305","grade":"3","pid":"4401143"},{"orgname":"广州南沙保税港区","areaName":"广州南沙保税港区1","orgcode":"440115306","grade":"3","pid":"4401143"}]},{"orgname":"广州市荔湾区","areaName":"广州市荔湾区1","orgcode":"4401146","grade":"2","pid":"44010","lowerList":[{"orgname":"广州长堤出口加工区","areaName":"广州长堤出口加工区1","orgcode":"440114609","grade":"3","pid":"4401146"}]}]}]
     */
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Holds the top nodes and is null until setOrgList runs. The getter returns this same list, so
     * a caller's edits to it change the bean.
     */
    private List<OrgListBean> orgList;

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

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgListBean> orgList) {
        this.orgList = orgList;
    }

    /**
     * Top node of the tree and the only level with picker text; its children live in lowerList as
     * LowerListBeanX objects.
     */
    public static class OrgListBean implements IPickerViewData {
        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Returns null for a node that was built by the constructor and never given children, so
         * tree walks must check for null before iterating.
         */
        public List<LowerListBeanX> getLowerList() {
            return lowerList;
        }

        public void setLowerList(List<LowerListBeanX> lowerList) {
            this.lowerList = lowerList;
        }

        /**
         * orgname : 广州市
         * areaName : 广州市1
         * orgcode : 44010
         * grade : 1
         * lowerList : [{"orgname":"广州市花都区","areaName":"广州市花都区1","orgcode":"4401142","grade":"2","pid":"44010","lowerList":[{"orgname":"广州市花都区广州空港综合保税区","areaName":"广州空港综合保税区1","orgcode":"440114208","grade":"3","pid":"4401142"}]},{"orgname":"广州市番禺区","areaName":"广州市番禺区1","orgcode":"4401143","grade":"2","pid":"44010","lowerList":[{"orgname":"广州南沙港出口加工区","areaName":"广州南沙港出口加工区1","orgcode":"440115305","grade":"3","pid":"4401143"},{"orgname":"广州南沙保税港区","areaName":"广州南沙保税港区1","orgcode":"440115306","grade":"3","pid":"4401143"}]},{"orgname":"广州市荔湾区","areaName":"广州市荔湾区1","orgcode":"4401146","grade":"2","pid":"44010","lowerList":[{"orgname":"广州长堤出口加工区","areaName":"广州长堤出口加工区1","orgcode":"440114609","grade":"3","pid":"4401146"}]}]
         */

        private String orgname;
        private String areaName;
        /**
         * Codes are strings, so they compare with equals rather than numerically, and any leading
         * zeros are kept.
         */
        private String orgcode;
        private String grade;
        private List<LowerListBeanX> lowerList;

        /**
         * Fills orgname, areaName and orgcode only; grade and lowerList stay null. Because this
         * constructor is declared, Java supplies no no-argument constructor for the class.
         */
        public OrgListBean(String orgname, String areaName, String orgcode) {
            this.orgname = orgname;
            this.areaName = areaName;
            this.orgcode = orgcode;
        }

        /**
         * The picker label is areaName, not orgname. In the sample the two differ, with areaName
         * carrying a trailing 1, so the label and the name are not interchangeable.
         */
        @Override
        public String getPickerViewText() {
            return areaName;
        }

        /**
         * Second-level node. Unlike its parent it does not implement IPickerViewData, and it adds
         * pid to link back up to the parent.
         */
        public static class LowerListBeanX {

            public String getOrgname() {
                return orgname;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getOrgcode() {
                return orgcode;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            /**
             * Leaf list of this node; it is null unless it was passed to the constructor or set
             * later.
             */
            public List<LowerListBean> getLowerList() {
                return lowerList;
            }

            public void setLowerList(List<LowerListBean> lowerList) {
                this.lowerList = lowerList;
            }

            /**
             * orgname : 广州市花都区
             * areaName : 广州市花都区1
             * orgcode : 4401142
             * grade : 2
             * pid : 44010
             * lowerList : [{"orgname":"广州市花都区广州空港综合保税区","areaName":"广州空港综合保税区1","orgcode":"440114208","grade":"3","pid":"4401142"}]
             */

            private String orgname;
            private String areaName;
            private String orgcode;
            private String grade;
            /**
             * Links to the parent by code: in the sample the child with orgcode 4401142 has pid
             * 44010, which is its top node's orgcode. Nothing here checks that the two match.
             */
            private String pid;
            private List<LowerListBean> lowerList;

            /**
             * Stores the given child list as is, without copying, and fills three text fields.
             * grade and pid stay null until their setters run.
             */
            public LowerListBeanX(String orgname, String areaName, String orgcode, List<LowerListBean> lowerList) {
                this.orgname = orgname;
                this.areaName = areaName;
                this.orgcode = orgcode;
                this.lowerList = lowerList;
            }

            /**
             * Leaf level with no child list. Because it is nested twice, outside code names it as
             * RegulatorBean.OrgListBean.LowerListBeanX.LowerListBean.
             */
            public static class LowerListBean {

                public String getOrgname() {
                    return orgname;
                }

                public void setOrgname(String orgname) {
                    this.orgname = orgname;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getOrgcode() {
                    return orgcode;
                }

                public void setOrgcode(String orgcode) {
                    this.orgcode = orgcode;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                /**
                 * orgname : 广州市花都区广州空港综合保税区
                 * areaName : 广州空港综合保税区1
                 * orgcode : 440114208
                 * grade : 3
                 * pid : 4401142
                 */

                private String orgname;
                private String areaName;
                private String orgcode;
                private String grade;
                private String pid;

                /**
                 * Fills three fields; grade and pid stay null, so a leaf built here has no parent
                 * link until setPid runs.
                 */
                public LowerListBean(String orgname, String areaName, String orgcode) {
                    this.orgname = orgname;
                    this.areaName = areaName;
                    this.orgcode = orgcode;
                }
            }
        }
    }
}
