/*
 * Result holder for a check call: a top-level flag and an error message, plus a ListObjectBean
 * that wraps a code, a message and a list of DataBean records. No method does more than store or
 * return a field. Only the innermost DataBean implements Serializable; the outer class and
 * ListObjectBean do not, so the full result cannot be Java-serialized as one object graph.
 */
package cn.mellavan.bright_kitchen;

import java.io.Serializable;
import java.util.List;

public class CheckFrResult {

    private ListObjectBean listObject;
    /**
     * A primitive boolean, so it reads false both when the source says false and when the value
     * was never set.
     */
    private boolean terminalExistFlag;
    /**
     * Null unless setErrMessage is called; nothing here links it to the flag or to the listObject
     * code.
     */
    private String errMessage;

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
    }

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

    public static class ListObjectBean {

        /**
         * Kept as a String, so any status test has to compare text rather than numbers.
         */
        private String code;
        private String message;
        /**
         * May be null or empty. Getters return the stored list itself, so callers share and can
         * change it.
         */
        private List<DataBean> data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Eleven String fields with uppercase names. The getters and setters keep those names
         * exactly, such as getFDDBR_FZR, so any property mapping must use the same spelling. All
         * values are raw text with no parsing or checks.
         */
        public static class DataBean  implements Serializable {

            private String FDDBR_FZR;
            private String FZJGMC;
            private String JYCS;
            private String JYZMC;
            private String QFSJ;
            private String SHXYDM;
            private String XKZBH;
            private String XKZZT;
            private String YXQQ;
            private String YXQZ;
            private String ZS;

            public String getYXQZ() {
                return YXQZ;
            }

            public void setYXQZ(String YXQZ) {
                this.YXQZ = YXQZ;
            }

            public String getXKZBH() {
                return XKZBH;
            }

            public void setXKZBH(String XKZBH) {
                this.XKZBH = XKZBH;
            }

            public String getYXQQ() {
                return YXQQ;
            }

            public void setYXQQ(String YXQQ) {
                this.YXQQ = YXQQ;
            }

            public String getFDDBR_FZR() {
                return FDDBR_FZR;
            }

            public void setFDDBR_FZR(String FDDBR_FZR) {
                this.FDDBR_FZR = FDDBR_FZR;
            }

            public String getZS() {
                return ZS;
            }

            public void setZS(String ZS) {
                this.ZS = ZS;
            }

            public String getQFSJ() {
                return QFSJ;
            }

            public void setQFSJ(String QFSJ) {
                this.QFSJ = QFSJ;
            }

            public String getXKZZT() {
                return XKZZT;
            }

            public void setXKZZT(String XKZZT) {
                this.XKZZT = XKZZT;
            }

            public String getFZJGMC() {
                return FZJGMC;
            }

            public void setFZJGMC(String FZJGMC) {
                this.FZJGMC = FZJGMC;
            }

            public String getJYZMC() {
                return JYZMC;
            }

            public void setJYZMC(String JYZMC) {
                this.JYZMC = JYZMC;
            }

            public String getJYCS() {
                return JYCS;
            }

            public void setJYCS(String JYCS) {
                this.JYCS = JYCS;
            }

            public String getSHXYDM() {
                return SHXYDM;
            }

            public void setSHXYDM(String SHXYDM) {
                this.SHXYDM = SHXYDM;
            }
        }
    }
}
