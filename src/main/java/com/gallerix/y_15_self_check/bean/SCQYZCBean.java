/*
 * Holds one checklist entry: a number, its text and two boolean flags.
 */
package com.gallerix.y_15_self_check.bean;

/**
 * 企业自查条目的bean
 *
 */

public class SCQYZCBean {

    private String xunhao;
    private String content;
    /**
     * SCQYZCExpandbleAdapter reads only xunhao and content and keeps answers in its own maps, so
     * neither flag affects what it shows.
     */
    private boolean qyzc;
    private boolean jgbmcx;

    public SCQYZCBean(String xunhao, String content, boolean qyzc, boolean jgbmcx) {
        this.xunhao = xunhao;
        this.content = content;
        this.qyzc = qyzc;
        this.jgbmcx = jgbmcx;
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

    public boolean isQyzc() {
        return qyzc;
    }

    public void setQyzc(boolean qyzc) {
        this.qyzc = qyzc;
    }

    public boolean isJgbmcx() {
        return jgbmcx;
    }

    public void setJgbmcx(boolean jgbmcx) {
        this.jgbmcx = jgbmcx;
    }
}
