/*
 * Holds one checklist row: its number, its text, two answer strings and an item count.
 */
package com.gallerix.y_15_self_check.bean;

/**
 * 食品流通企业自查bean
 */

public class FoodSaleComSCBean {

    private String xunhao;
    private String content;
    private String qiyezicha;
    private String jgbm;
    /**
     * Primitive int, so unlike the four String fields it can never be null.
     */
    private int item_num;

    /**
     * This is the only constructor, so every instance must be given all five values; each keeps
     * the passed value until a setter replaces it.
     */
    public FoodSaleComSCBean(String xunhao, String content, String qiyezicha, String jgbm,int item_num) {
        this.xunhao = xunhao;
        this.content = content;
        this.qiyezicha = qiyezicha;
        this.jgbm = jgbm;
        this.item_num=item_num;
    }

    public int getItem_num() {
        return item_num;
    }

    public void setItem_num(int item_num) {
        this.item_num = item_num;
    }

    public String getXunhao() {
        return xunhao;
    }

    public void setXunhao(String xunhao) {
        this.xunhao = xunhao;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQiyezicha() {
        return qiyezicha;
    }

    public void setQiyezicha(String qiyezicha) {
        this.qiyezicha = qiyezicha;
    }

    public String getJgbm() {
        return jgbm;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }
}
