/*
 * A plain data holder for one goods line. Every value, including price, quantity, total and dates,
 * is held as text. Nothing here ties the fields together. Callers that compute with them must
 * parse them first and keep them consistent.
 */
package cn.mellavan.scbiz.app.common.entity;

/**
 * One goods line of a production sales bill, sent on as JSON to the screen that picked it.
 */
public class SC_CPXH_SPDetailEntity {

    private String mdsename;
    private String barcode;
    private String lotnumber;
    /**
     * The price is text, so arithmetic needs parsing first, and text that is not numeric must be
     * handled.
     */
    private String price;
    private String proadd;
    /**
     * The quantity is text, like the price.
     */
    private String quan;
    /**
     * Both dates are held as text, and no format is checked here.
     */
    private String regdate;
    private String savedate;
    /**
     * The total is stored on its own rather than computed. A price of "2.5" with a quantity of "4"
     * needs a total of "10" set by the caller.
     */
    private String totalprice;
    private String typespf;
    /**
     * unit and packunit are separate fields, so the unit of a single item and the unit of a pack
     * can differ on one line.
     */
    private String unit;
    private String packunit;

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

    public String getLotnumber() {
        return lotnumber;
    }

    public void setLotnumber(String lotnumber) {
        this.lotnumber = lotnumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProadd() {
        return proadd;
    }

    public void setProadd(String proadd) {
        this.proadd = proadd;
    }

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getSavedate() {
        return savedate;
    }

    public void setSavedate(String savedate) {
        this.savedate = savedate;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getTypespf() {
        return typespf;
    }

    public void setTypespf(String typespf) {
        this.typespf = typespf;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

}
