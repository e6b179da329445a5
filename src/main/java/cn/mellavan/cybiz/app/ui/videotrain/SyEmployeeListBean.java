/*
 * Holds a response made of status fields and a retList of study records. getRows turns each
 * non-null RetListBean into a StaffStudyListEntity.RowsBean. It maps study_name to entname,
 * telephone to phone, idcard to staffcard and realname to staffname, and it turns progress_int
 * into a completed or not-completed label. rows is not cleared first, so each call adds another
 * converted copy of retList to the same list.
 */
package cn.mellavan.cybiz.app.ui.videotrain;

import cn.mellavan.cybiz.app.common.entity.zjzc.StaffStudyListEntity;

import java.util.ArrayList;
import java.util.List;

public class SyEmployeeListBean {

    private String retMsg;
    /**
     * Starts as an empty list; setRows can replace it with any list, null included.
     */
    private List<StaffStudyListEntity.RowsBean> rows = new ArrayList<>();

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public List<StaffStudyListEntity.RowsBean> getRows() {
        // With a null or empty retList, rows comes back unchanged.
        if (retList != null && retList.size() > 0) {
            for (RetListBean retListBean : retList) {
                if (retListBean != null) {
                    StaffStudyListEntity.RowsBean rb = new StaffStudyListEntity.RowsBean();
                    rb.setEntname(retListBean.getStudy_name());
                    rb.setPhone(retListBean.getTelephone());
                    rb.setStaffcard(retListBean.getIdcard());
                    rb.setStaffname(retListBean.getRealname());
                    // Exact double compare: 1.0 gives the first label, while 0.99 or 0.0 gives the
                    // second.
                    rb.setProgress(retListBean.progress_int == 1.0 ? "\u5b8c\u6210" : "\u672a\u5b8c\u6210");
                    // Appends to the held list, so earlier contents and earlier conversions stay
                    // in it.
                    rows.add(rb);
                }
            }
        }
        return rows;
    }

    public void setRows(List<StaffStudyListEntity.RowsBean> rows) {
        this.rows = rows;
    }

    private String status;
    private String resultCode;
    private String logicCode;
    private List<RetListBean> retList;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getLogicCode() {
        return logicCode;
    }

    public void setLogicCode(String logicCode) {
        this.logicCode = logicCode;
    }

    public List<RetListBean> getRetList() {
        // Never returns null; for a null field it hands back a new empty list that is not stored,
        // so adding to it leaves the bean unchanged.
        return retList == null ? new ArrayList<>() : retList;
    }

    public void setRetList(List<RetListBean> retList) {
        this.retList = retList;
    }


    /**
     * One study record from retList; getRows reads only study_name, telephone, idcard, realname
     * and progress_int.
     */
    public static class RetListBean {

        private String get_time;
        private String study_name;
        private String seekto;
        private String study_id;
        private String last_time;
        /**
         * getRows reads this field directly, which Java allows the enclosing class to do.
         */
        private double progress_int;
        private String idcard;
        private String telephone;
        private String realname;
        private String order_id;

        public String getStudy_name() {
            return study_name;
        }

        public void setStudy_name(String study_name) {
            this.study_name = study_name;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getStudy_id() {
            return study_id;
        }

        public void setStudy_id(String study_id) {
            this.study_id = study_id;
        }

        public String getSeekto() {
            return seekto;
        }

        public void setSeekto(String seekto) {
            this.seekto = seekto;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public double getProgress_int() {
            return progress_int;
        }

        public void setProgress_int(double progress_int) {
            this.progress_int = progress_int;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
