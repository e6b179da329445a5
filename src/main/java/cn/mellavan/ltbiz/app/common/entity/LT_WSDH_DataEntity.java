/*
 * Plain holder for one product's name, barcode and specification text; each getter returns its
 * field as set, null included, and nothing is validated or converted.
 */
package cn.mellavan.ltbiz.app.common.entity;

public class LT_WSDH_DataEntity {
    private String mdsename;//产品名称
    private String barcode;//条码
    private String quan;//规格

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
