/*
 * Holds a result made of an error message, a terminal flag and one nested object of four int
 * counts, each reached only through getter and setter pairs that do no checks or conversion.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_HomeJHEntity {
    private String errMessage;
    private ListObjectBean listObject;
    /**
     * Primitive flag, so it reads false until set; unlike errMessage and listObject it cannot be
     * null.
     */
    private boolean terminalExistFlag;

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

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

    /**
     * Nested holder for four int counts; each defaults to 0 when never set, so callers cannot tell
     * a missing count from a real zero.
     */
    public static class ListObjectBean {
        private int cesucount;
        private int cediscount;
        private int cemancount;
        private int cefoodcount;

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
