/*
 * Holds the self-check setup reply: a flag, a message and a list of SelfCheckItemEntity items, all
 * with plain accessors. Because it is Serializable, the list is written along with it, which works
 * only if the list and each item are serializable too.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields stops older serialized copies from being read.
 */
public class SelfCheckConfigEntity implements Serializable {


    /**
     * terminalExistFlag : true
     * errMessage : 自查项设置-数据获取成功
     * data : [{"id":1,"type":"废弃物处置","title":"食品废弃物妥善处置，时发现腐烂变质等现象不及时清理。","necessary":true},{"id":2,"type":"燃气","title":"使用燃气不按照安全规范使用，无防火、防爆等安全措施。","necessary":false},{"id":3,"type":"用电","title":"电器线路老化搭接，线上堆放易燃物品。","necessary":true},{"id":4,"type":"灭鼠","title":"未采取措施防止老鼠等动物进入，无灭鼠装置或未对灭鼠装置定期维护、检修。","necessary":false}]
     */

    private boolean terminalExistFlag;
    private String errMessage;
    private List<SelfCheckItemEntity> data;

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

    public List<SelfCheckItemEntity> getData() {
        return data;
    }

    public void setData(List<SelfCheckItemEntity> data) {
        this.data = data;
    }

}
