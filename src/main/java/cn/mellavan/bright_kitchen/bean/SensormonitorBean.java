/*
 * Holds the answer with each sensor's latest reading: a flag and a list of rows. Each row has an
 * id, addr, a type code, the reading time, the current value, a warning state code and two bounds.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * Current reading of each sensor of the business (SENSOR_MONITOR). type is "1"
 * temperature, "2" humidity, "3" gas; currentwarnstate "0" normal, "1" abnormal, "2" attention.
 */
public class SensormonitorBean {

    private boolean terminalExistFlag;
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

        private int id;
        private String addr;
        /**
         * type and currentwarnstate are strings, so code that branches on the codes listed above
         * must compare with equals, not ==. A value such as "01" would match no code.
         */
        private String type;
        private String currenttime;
        /**
         * currentvalue is a string while mixnum and maxnum are doubles, so checking a reading
         * against its bounds needs Double.parseDouble first, which throws on null or non-numeric
         * text. For example, "26.5" parses to 26.5, which lies inside bounds 0 and 30.
         */
        private String currentvalue;
        private String currentwarnstate;
        /**
         * Both bounds are 0.0 until set, so for a row without them every positive reading would
         * lie above maxnum.
         */
        private double mixnum;
        private double maxnum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCurrenttime() {
            return currenttime;
        }

        public void setCurrenttime(String currenttime) {
            this.currenttime = currenttime;
        }

        public String getCurrentvalue() {
            return currentvalue;
        }

        public void setCurrentvalue(String currentvalue) {
            this.currentvalue = currentvalue;
        }

        public String getCurrentwarnstate() {
            return currentwarnstate;
        }

        public void setCurrentwarnstate(String currentwarnstate) {
            this.currentwarnstate = currentwarnstate;
        }

        public double getMixnum() {
            return mixnum;
        }

        public void setMixnum(double mixnum) {
            this.mixnum = mixnum;
        }

        public double getMaxnum() {
            return maxnum;
        }

        public void setMaxnum(double maxnum) {
            this.maxnum = maxnum;
        }
    }
}
