/*
 * Holds one item as three strings (name, barcode and quantity) with plain getters and setters. The
 * quantity stays a String, so arithmetic needs parsing, e.g. Integer.parseInt("3").
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_WSDH_DataEntity {

    private String mdsename;//名称
    private String barcode;//条码
    private String quan;//数量

    public String getMdsename() {
        return mdsename;
    }
    public void setMdsename(String mdsename) {
        this.mdsename = mdsename;
    }

    public String getBarcode() {
        return barcode;
    }
    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getQuan() {
        return quan;
    }
    public void setQuan(String quan) {
        this.quan = quan;
    }
}
