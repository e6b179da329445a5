/*
 * Holds a single DataBean under an outer flag and error text, with plain getters and setters at
 * both levels. The DataBean carries two double weights for each of five names (cater, info,
 * public, subject, supervise): one plain, one with an rl prefix. Nothing here sums, normalises or
 * compares them. Because they are doubles, weights of 0.1 and 0.2 add to 0.30000000000000004, so
 * an exact check that a total equals some value can fail.
 */
package cn.mellavan.bright_kitchen.bean;

public class RankBean {

    /**
     * Null until set. Callers must check it before reading any weight.
     */
    private DataBean data;
    /**
     * Defaults to false when never set.
     */
    private boolean terminalExistFlag;
    private String errMessage;

    /**
     * Returns null when no DataBean was stored.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Static nested type, so it can be created without a RankBean.
     */
    public static class DataBean {

        /**
         * Kept as unparsed text.
         */
        private String created;
        /**
         * An unset id reads as 0.
         */
        private int id;
        /**
         * Stored and returned as given, with no handling here.
         */
        private String idSecKey;
        private String modelname;
        /**
         * Each rl-prefixed weight is a separate field from the plain weight with the same suffix.
         * Setting one leaves the other unchanged.
         */
        private double rlweightcater;
        private double rlweightinfo;
        private double rlweightpublic;
        private double rlweightsubject;
        private double rlweightsupervise;
        private int userid;
        /**
         * Defaults to 0.0 when never set, which reads the same as an explicit zero weight.
         */
        private double weightcater;
        private double weightinfo;
        private double weightpublic;
        private double weightsubject;
        private double weightsupervise;

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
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

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }

        public double getRlweightcater() {
            return rlweightcater;
        }

        public void setRlweightcater(double rlweightcater) {
            this.rlweightcater = rlweightcater;
        }

        public double getRlweightinfo() {
            return rlweightinfo;
        }

        public void setRlweightinfo(double rlweightinfo) {
            this.rlweightinfo = rlweightinfo;
        }

        public double getRlweightpublic() {
            return rlweightpublic;
        }

        public void setRlweightpublic(double rlweightpublic) {
            this.rlweightpublic = rlweightpublic;
        }

        public double getRlweightsubject() {
            return rlweightsubject;
        }

        public void setRlweightsubject(double rlweightsubject) {
            this.rlweightsubject = rlweightsubject;
        }

        public double getRlweightsupervise() {
            return rlweightsupervise;
        }

        public void setRlweightsupervise(double rlweightsupervise) {
            this.rlweightsupervise = rlweightsupervise;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public double getWeightcater() {
            return weightcater;
        }

        public void setWeightcater(double weightcater) {
            this.weightcater = weightcater;
        }

        public double getWeightinfo() {
            return weightinfo;
        }

        public void setWeightinfo(double weightinfo) {
            this.weightinfo = weightinfo;
        }

        public double getWeightpublic() {
            return weightpublic;
        }

        public void setWeightpublic(double weightpublic) {
            this.weightpublic = weightpublic;
        }

        public double getWeightsubject() {
            return weightsubject;
        }

        public void setWeightsubject(double weightsubject) {
            this.weightsubject = weightsubject;
        }

        public double getWeightsupervise() {
            return weightsupervise;
        }

        public void setWeightsupervise(double weightsupervise) {
            this.weightsupervise = weightsupervise;
        }
    }
}
