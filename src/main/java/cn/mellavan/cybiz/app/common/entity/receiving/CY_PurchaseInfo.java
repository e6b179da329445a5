/*
 * Mutable, Serializable holder for a business name, address and phone, with plain getters and
 * setters.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

import java.io.Serializable;

/**
 * The buying business of a bill.
 */
public class CY_PurchaseInfo implements Serializable {

    /**
     * All three fields stay null when absent; nothing here formats or checks them.
     */
    private String entname;
    private String addr;
    private String phone;

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
