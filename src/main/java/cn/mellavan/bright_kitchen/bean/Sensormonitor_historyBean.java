/*
 * Holds a series of sensor readings: a flag and a list of rows. Each row has addr, a type code,
 * the creation time, the value and its warning state.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Readings of sensors over time (SENSOR_MONITOR_HISTORY, SENSOR_STATISTICS); devdate is
 * the measured value.
 */
public class Sensormonitor_historyBean {

    private boolean terminalExistFlag;
    /**
     * Null until set. Rows stay in the order the list was filled, so anything plotting them gets
     * that order; the bean does no sorting by createtime.
     */
    private List<ListObjectBean> listObject;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    public static class ListObjectBean {

        private String addr;
        private String type;
        private String createtime;
        /**
         * A double, unlike the string currentvalue of the live readings, so it can be used as a
         * number directly; it is 0.0 until set.
         */
        private double devdate;
        /**
         * warnstate is a string code left unparsed, so equals is needed to compare it.
         */
        private String warnstate;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public double getDevdate() {
            return devdate;
        }

        public void setDevdate(double devdate) {
            this.devdate = devdate;
        }

        public String getWarnstate() {
            return warnstate;
        }

        public void setWarnstate(String warnstate) {
            this.warnstate = warnstate;
        }
    }
}
