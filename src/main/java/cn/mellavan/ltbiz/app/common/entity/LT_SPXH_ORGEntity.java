/*
 * Holds one goods line as plain strings, with no behaviour beyond getters and setters. Prices,
 * quantity and dates are all strings, so any arithmetic or date handling must parse them first and
 * cope with empty or non-numeric text. Nothing here keeps the fields consistent with one another:
 * setting quan or price leaves totalprice as it was. The three cold store fields are set
 * separately, like every other field.
 */
package cn.mellavan.ltbiz.app.common.entity;

/**
 * One goods line of a sales bill being made up: the goods, the batch, quantity and prices, and
 * the cold store it leaves from.
 */
public class LT_SPXH_ORGEntity {

    /**
     * stockId and barcode are independent fields; neither is derived from the other.
     */
    private String stockId;
    private String mdsename;
    private String barcode;
    private String price;
    /**
     * Text rather than a number, so "4" must be parsed before use, and an empty string fails to
     * parse.
     */
    private String quan;
    private String lotnumber;
    private String regdate;
    private String unit;
    /**
     * Not computed here: with price "2.50" and quan "4" it stays whatever was last set, not
     * "10.00", until setTotalprice is called.
     */
    private String totalprice;
    private String brand;
    private String proadd;
    private String savedate;
    private String typespf;
    /**
     * coldstoreid, coldstoreregno and clodstorelkname are set one by one, so a line can hold a
     * store that is only partly filled in.
     */
    private String coldstoreid;
    private String coldstoreregno;
    private String clodstorelkname;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuan() {
        return quan;
    }

    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getLotnumber() {
        return lotnumber;
    }

    public void setLotnumber(String lotnumber) {
        this.lotnumber = lotnumber;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProadd() {
        return proadd;
    }

    public void setProadd(String proadd) {
        this.proadd = proadd;
    }

    public String getSavedate() {
        return savedate;
    }

    public void setSavedate(String savedate) {
        this.savedate = savedate;
    }

    public String getTypespf() {
        return typespf;
    }

    public void setTypespf(String typespf) {
        this.typespf = typespf;
    }

    public String getColdstoreid() {
        return coldstoreid;
    }

    public void setColdstoreid(String coldstoreid) {
        this.coldstoreid = coldstoreid;
    }

    public String getColdstoreregno() {
        return coldstoreregno;
    }

    public void setColdstoreregno(String coldstoreregno) {
        this.coldstoreregno = coldstoreregno;
    }

    public String getClodstorelkname() {
        return clodstorelkname;
    }

    public void setClodstorelkname(String clodstorelkname) {
        this.clodstorelkname = clodstorelkname;
    }

}
