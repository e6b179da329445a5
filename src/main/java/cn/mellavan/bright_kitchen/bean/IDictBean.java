/*
 * Abstract holder for one CY_DtypeResult plus a callBack hook that subclasses implement to receive
 * such a result.
 */
package cn.mellavan.bright_kitchen.bean;

import cn.mellavan.cybiz.app.common.entity.rcgl.CY_DtypeResult;

public abstract class IDictBean {
    private CY_DtypeResult bean;

    public CY_DtypeResult getBean() {
        return bean;
    }

    public void setBean(CY_DtypeResult bean) {
        this.bean = bean;
    }

    public abstract void callBack(CY_DtypeResult data);
}
