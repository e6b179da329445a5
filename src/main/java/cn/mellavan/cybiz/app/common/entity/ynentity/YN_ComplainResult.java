/*
 * Holds one paged reply as plain getters and setters with no logic: a top-level success flag and
 * error text wrap a DataBeanX page, and that page carries the paging counters and a list of
 * DataBean records. A caller reaches the records through two calls named getData, the first
 * returning the page and the second its list, and either may be null when nothing was set.
 * Reference fields start as null and the int and boolean fields start as 0 and false, so the
 * counters of an unset page look the same as those of an empty one.
 */
package cn.mellavan.cybiz.app.common.entity.ynentity;

import java.util.List;

public class YN_ComplainResult {


    /**
     * data : {"autoCount":false,"data":[],"index":0,"orderBySetted":false,"pageSize":0,"total":0,"totalPage":0}
     * flag : true
     */

    private DataBeanX data;
    private String errMessage;//request error
    /**
     * Stored apart from errMessage, and nothing here sets one from the other, so callers check
     * each on its own. The sample in the class comment shows true with zero totals and an empty
     * list, so true with no records is a normal reply.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Page wrapper whose counters are stored exactly as given and never derived from each other or
     * from the list. For example, with total 25 and pageSize 10, totalPage is not worked out as 3;
     * it holds whatever value was set.
     */
    public static class DataBeanX {


        /**
         * autoCount : false
         * data : []
         * index : 0
         * orderBySetted : false
         * pageSize : 0
         * total : 0
         * totalPage : 0
         */

        private boolean autoCount;
        private int index;
        private boolean orderBySetted;
        private int pageSize;
        private int total;
        private int totalPage;
        /**
         * Null until setData runs, which differs from the empty list in the sample, so loops over
         * it need a null check. The setter keeps the caller's list itself and the getter hands
         * that same list back, so later edits through either reference show up here.
         */
        private List<DataBean> data;

        public boolean isAutoCount() {
            return autoCount;
        }

        public void setAutoCount(boolean autoCount) {
            this.autoCount = autoCount;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isOrderBySetted() {
            return orderBySetted;
        }

        public void setOrderBySetted(boolean orderBySetted) {
            this.orderBySetted = orderBySetted;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record whose text fields, including dealdate and tsdate, are kept as the raw strings
         * received with no parsing or format check. Sorting or comparing them therefore compares
         * text, not time.
         */
        public static class DataBean {

            private String created;
            private String dealdate;
            private String dealorgan;
            private String entname;
            /**
             * id and userid are the only int fields, so until they are set they read as 0 rather
             * than null, and 0 cannot be told apart from an unset value.
             */
            private int id;
            private String idSecKey;
            private String intresult;
            private String localadm;
            private String obtypegb;
            private String regno;
            private String tsdate;
            private int userid;

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getDealdate() {
                return dealdate;
            }

            public void setDealdate(String dealdate) {
                this.dealdate = dealdate;
            }

            public String getDealorgan() {
                return dealorgan;
            }

            public void setDealorgan(String dealorgan) {
                this.dealorgan = dealorgan;
            }

            public String getEntname() {
                return entname;
            }

            public void setEntname(String entname) {
                this.entname = entname;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public String getIntresult() {
                return intresult;
            }

            public void setIntresult(String intresult) {
                this.intresult = intresult;
            }

            public String getLocaladm() {
                return localadm;
            }

            public void setLocaladm(String localadm) {
                this.localadm = localadm;
            }

            public String getObtypegb() {
                return obtypegb;
            }

            public void setObtypegb(String obtypegb) {
                this.obtypegb = obtypegb;
            }

            public String getRegno() {
                return regno;
            }

            public void setRegno(String regno) {
                this.regno = regno;
            }

            public String getTsdate() {
                return tsdate;
            }

            public void setTsdate(String tsdate) {
                this.tsdate = tsdate;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
