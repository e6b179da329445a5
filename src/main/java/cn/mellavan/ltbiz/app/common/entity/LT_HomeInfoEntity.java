/*
 * Wraps one ListObjectBean holding four int counters, along with an error message and a boolean
 * flag. Each counter is a plain int set on its own, so a counter that is never supplied reads as 0
 * and cannot be told apart from a real zero. No total or other derived count is computed here.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_HomeInfoEntity {

    private String errMessage;
    private ListObjectBean listObject;
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Returns null until setListObject runs, so calling getListObject().getCediscount() before
     * then throws NullPointerException.
     */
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

    public static class ListObjectBean {

        /**
         * Primitive int counters with a maximum of 2147483647; a larger value would not fit
         * without changing the type to long.
         */
        private int cediscount;
        private int cefoodcount;
        private int cemancount;
        private int cesucount;

        public int getCediscount() {
            return cediscount;
        }

        public void setCediscount(int cediscount) {
            this.cediscount = cediscount;
        }

        public int getCefoodcount() {
            return cefoodcount;
        }

        public void setCefoodcount(int cefoodcount) {
            this.cefoodcount = cefoodcount;
        }

        public int getCemancount() {
            return cemancount;
        }

        public void setCemancount(int cemancount) {
            this.cemancount = cemancount;
        }

        public int getCesucount() {
            return cesucount;
        }

        public void setCesucount(int cesucount) {
            this.cesucount = cesucount;
        }
    }
}
