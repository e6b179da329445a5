/*
 * Holds one return request: bill number, state, reason and return type, names and registration
 * numbers for both parties, goods name, lot, barcode and quantities, and two timestamps. Every
 * field has a plain getter and setter with no checks. Times stay as text and are never parsed
 * here. The int and long fields read 0 when unset, and the strings read null.
 */
package cn.mellavan.bright_kitchen.bean;

//退货申请
public class SalesAddBean {
    /**
     * billno : XX20200408798798
     * idSecKey : XXXXXXXX
     * state : 1
     * confirmtime : 2020-04-08
     * ythcount : 50
     * reason : 过期、变质或有安全隐患食品退货给供货商
     * returntype : xxxxx
     * refundquan : 10
     * refundentname : xxxxxx
     * refundregno : XXXX
     * regno : 31XXXXXXXX
     * entname : xxxxxx或者（规模化、自动售货机为空）
     * refunduserid : xxx
     * mdsename : xxxxxx（多个商品以逗号分隔）
     * lotnumber :"202002020" （多个商品以逗号分隔）
     * quan : 10  数量（多个商品以逗号分隔）
     * barcode : ""0112345678910" （多个商品以逗号分隔）
     * purchaseid : 20200202"
     * createtime : 2020-04-08 13:20
     */

    private String billno;
    private String idSecKey;
    /**
     * A text code, "1" in the sample, compared as a string; this class defines no set of allowed
     * values.
     */
    private String state;
    /**
     * Date only in the sample, 2020-04-08, while createtime adds hours and minutes, so code
     * reading both must handle each format.
     */
    private String confirmtime;
    /**
     * int counts such as ythcount, refundquan and quan read 0 when the value is absent, which
     * looks the same as a real zero.
     */
    private int ythcount;
    private String reason;
    private String returntype;
    private int refundquan;
    private String refundentname;
    private String refundregno;
    private String regno;
    private String entname;
    /**
     * long here, while SalesBean's list item keeps refunduserid as int. Passing this value there
     * needs a cast, which wraps values outside the int range.
     */
    private long refunduserid;
    /**
     * A single string even when it names several goods, so splitting on commas is left to the
     * caller; for example, "a,b" gives two names.
     */
    private String mdsename;
    private String lotnumber;
    private int quan;
    private String barcode;
    /**
     * long, the same type SalesBean's list item uses for purchaseid, so the value moves between
     * them without a cast.
     */
    private long purchaseid;
    private String createtime;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getIdSecKey() {
        return idSecKey;
    }

    public void setIdSecKey(String idSecKey) {
        this.idSecKey = idSecKey;
    }

    public String getLotnumber() {
        return lotnumber;
    }

    public void setLotnumber(String lotnumber) {
        this.lotnumber = lotnumber;
    }

    public String getMdsename() {
        return mdsename;
    }

    public void setMdsename(String mdsename) {
        this.mdsename = mdsename;
    }

    public long getPurchaseid() {
        return purchaseid;
    }

    public void setPurchaseid(long purchaseid) {
        this.purchaseid = purchaseid;
    }

    public int getQuan() {
        return quan;
    }

    public void setQuan(int quan) {
        this.quan = quan;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundentname() {
        return refundentname;
    }

    public void setRefundentname(String refundentname) {
        this.refundentname = refundentname;
    }

    public int getRefundquan() {
        return refundquan;
    }

    public void setRefundquan(int refundquan) {
        this.refundquan = refundquan;
    }

    public String getRefundregno() {
        return refundregno;
    }

    public void setRefundregno(String refundregno) {
        this.refundregno = refundregno;
    }

    public long getRefunduserid() {
        return refunduserid;
    }

    public void setRefunduserid(long refunduserid) {
        this.refunduserid = refunduserid;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getReturntype() {
        return returntype;
    }

    public void setReturntype(String returntype) {
        this.returntype = returntype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getConfirmtime() {
        return confirmtime;
    }

    public void setConfirmtime(String confirmtime) {
        this.confirmtime = confirmtime;
    }

    public int getYthcount() {
        return ythcount;
    }

    public void setYthcount(int ythcount) {
        this.ythcount = ythcount;
    }
}
