/*
 * Groups the header strings regno, regdate and supplyregno with a single CY_PurchaseInfo, a single
 * CY_SupplyInfo and a list of CY_SellerInfo lines, so the whole set travels as one Serializable
 * object.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

import java.io.Serializable;
import java.util.List;

public class CY_BillInfo implements Serializable {

    private String regno;
    private String regdate;
    private String supplyregno;
    private CY_PurchaseInfo purchaseInfo;
    /**
     * The field and its accessors are named supdealInfo although the type is CY_SupplyInfo, so
     * binding through the accessors sees the name supdealInfo.
     */
    private CY_SupplyInfo supdealInfo;
    /**
     * Spelled sallerInfo in the field and accessors; the list reference is stored and returned as
     * is, and stays null until set.
     */
    private  List<CY_SellerInfo> sallerInfo;

    public CY_SupplyInfo getSupdealInfo() {
        return supdealInfo;
    }

    public void setSupdealInfo(CY_SupplyInfo supdealInfo) {
        this.supdealInfo = supdealInfo;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public CY_PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public void setPurchaseInfo(CY_PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public String getSupplyregno() {
        return supplyregno;
    }

    public void setSupplyregno(String supplyregno) {
        this.supplyregno = supplyregno;
    }

    public List<CY_SellerInfo> getSallerInfo() {
        return sallerInfo;
    }

    public void setSallerInfo(List<CY_SellerInfo> sallerInfo) {
        this.sallerInfo = sallerInfo;
    }
}
