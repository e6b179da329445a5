/*
 * Holds a scored report in two levels. The top level is a list of DataBean groups, each with a
 * type, a model name, two scores and a list of detail rows. The detail rows are annotated so the
 * SmartTable library can render them as a table. DataBean and its detail rows implement
 * Serializable, so a group and its rows can go through Java serialization together. The outer
 * ZDBGBean does not implement Serializable.
 */
package cn.mellavan.bright_kitchen.bean.excel;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.io.Serializable;
import java.util.List;

public class ZDBGBean {

    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * This is null when unset. Each entry is one group carrying its own detail rows.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String btype;
        private String modelname;
        /**
         * weightscore is a double while weightscoreqy is an int. Moving a fractional score into
         * the int side needs a cast, which truncates the value; for example, 8.7 becomes 8.
         */
        private double weightscore;
        private int weightscoreqy;
        /**
         * Serializing a DataBean also serializes this list. That works because DetailDtoListBean
         * is Serializable, but the list object itself must be serializable too, as ArrayList is.
         */
        private List<DetailDtoListBean> detailDtoList;

        public String getBtype() {
            return btype;
        }

        public void setBtype(String btype) {
            this.btype = btype;
        }

        public String getModelname() {
            return modelname;
        }

        public void setModelname(String modelname) {
            this.modelname = modelname;
        }

        public double getWeightscore() {
            return weightscore;
        }

        public void setWeightscore(double weightscore) {
            this.weightscore = weightscore;
        }

        public int getWeightscoreqy() {
            return weightscoreqy;
        }

        public void setWeightscoreqy(int weightscoreqy) {
            this.weightscoreqy = weightscoreqy;
        }

        public List<DetailDtoListBean> getDetailDtoList() {
            return detailDtoList;
        }

        public void setDetailDtoList(List<DetailDtoListBean> detailDtoList) {
            this.detailDtoList = detailDtoList;
        }

        /**
         * The table title is "排行榜" (ranking list). The five columns are ordered by SmartColumn id:
         * content (指标, indicator), type (所属类别, category), weight (权重), scoreqy (得分, score) and
         * ishg (是否合格, whether qualified).
         */
        @SmartTable(name = "排行榜")
        public static class DetailDtoListBean implements Serializable{
            @SmartColumn(id = 0,name = "指标")
            private String content;
            @SmartColumn(id = 1,name = "所属类别")
            private String type;
            /**
             * weight is a double, while scoreqy and ishg are stored as text. No numeric handling
             * applies to those last two fields within this class.
             */
            @SmartColumn(id = 2,name = "权重")
            private double weight;
            @SmartColumn(id = 3,name = "得分")
            private String scoreqy;
            @SmartColumn(id = 4,name = "是否合格")
            private String ishg;
            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getWeight() {
                return weight;
            }

            public void setWeight(double weight) {
                this.weight = weight;
            }


        }
    }
}
