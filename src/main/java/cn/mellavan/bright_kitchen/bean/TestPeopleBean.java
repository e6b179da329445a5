/*
 * Holds the employees returned for an exam, each with name, idcard, jobtype and a checked mark.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Employees that can be put into an exam (Test_PEOPLE); checked marks a row picked in
 * the multiple choice list.
 */
public class TestPeopleBean {

    private boolean terminalExistFlag;
    /**
     * Null until set; the picked people can be found by walking this list and keeping the rows
     * whose isChecked is true.
     */
    private List<DataListBean> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String name;
        private String idcard;
        private String jobtype;
        /**
         * false until set, so each new row starts unpicked. setChecked changes only that row
         * object, so picks are not carried into a newly built list.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getJobtype() {
            return jobtype;
        }

        public void setJobtype(String jobtype) {
            this.jobtype = jobtype;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
