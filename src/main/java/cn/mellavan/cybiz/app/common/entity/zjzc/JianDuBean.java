/*
 * Holds five string values for one row, set together through the constructor and changed one at a
 * time through setters, with no checks or logic.
 */
package cn.mellavan.cybiz.app.common.entity.zjzc;

public class JianDuBean {
    private String xunhao;
    private String content;
    private String flage;
    private String beizhu;
    private String num;


    /**
     * The only constructor, so every instance needs all five values up front. All parameters are
     * strings in the order xunhao, content, flage, beizhu, num, so swapping two still compiles and
     * stores the values in the wrong fields.
     */
    public JianDuBean(String xunhao, String content, String flage, String beizhu, String num) {
        this.xunhao = xunhao;
        this.content = content;
        this.flage = flage;
        this.beizhu = beizhu;
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getFlage() {
        return flage;
    }

    public void setFlage(String flage) {
        this.flage = flage;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

}
