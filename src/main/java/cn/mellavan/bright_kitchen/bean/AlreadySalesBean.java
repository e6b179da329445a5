/*
 * Wraps one nested object carrying a single int count, ythcount, alongside a boolean flag and an
 * error message.
 */
package cn.mellavan.bright_kitchen.bean;

public class AlreadySalesBean {

    private ListObjectBean listObject;
    private boolean terminalExistFlag;
    private String errMessage;

    public ListObjectBean getListObject() {
        // Null when never set, so reading getYthcount requires a null check on this object first.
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
         * Defaults to 0, so an absent value reads the same as a stored zero.
         */
        private int ythcount;

        public int getYthcount() {
            return ythcount;
        }

        public void setYthcount(int ythcount) {
            this.ythcount = ythcount;
        }
    }
}
