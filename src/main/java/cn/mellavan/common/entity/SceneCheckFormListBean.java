/*
 * Holds a list of check-form items with a total and three item counts, plus the nested item type
 * whose public fields are set and read directly. Nothing here computes the counts from the data
 * list; each is stored only as set.
 */
package cn.mellavan.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 检查项实体类
 */
public class SceneCheckFormListBean {

    /**
     * Null until setData is called, and getData returns the same list that was passed in.
     */
    private ArrayList<SceneCheckFormBean> data;


    private int total;

    private int importantitems;
    private int commonitems;
    private int specialitems;

    public ArrayList<SceneCheckFormBean> getData() {
        return data;
    }

    public void setData(ArrayList<SceneCheckFormBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getImportantitems() {
        return importantitems;
    }

    public void setImportantitems(int importantitems) {
        this.importantitems = importantitems;
    }

    public int getCommonitems() {
        return commonitems;
    }

    public void setCommonitems(int commonitems) {
        this.commonitems = commonitems;
    }

    public int getSpecialitems() {
        return specialitems;
    }

    public void setSpecialitems(int specialitems) {
        this.specialitems = specialitems;
    }

    /**
     * A non-static inner class, so each item holds a reference to an enclosing
     * SceneCheckFormListBean and can only be created through one.
     */
    public class SceneCheckFormBean implements Serializable {

        //boolean变量省略is
        //序号
        public String sn;
        //检查内容
        public String content;
        //特殊项目
        public boolean specialitem;
        /**
         * Held as a String, unlike the boolean flags around it.
         */
        public String selectitem;


        //标星
        public boolean star;

        //不合格
        public boolean hasLoss;

        //主表ID
        public int id;

        public String title;
        public String titleremark;
        public boolean showtitle;
        public int index;
        public String remarks;


    }
}
