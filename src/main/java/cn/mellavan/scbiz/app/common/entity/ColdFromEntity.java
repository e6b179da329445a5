/*
 * Holds one record of thirteen text fields. Each field can be read or written directly as a public
 * field or through a getter and setter that only read or assign it. There is no validation or
 * conversion. Every field starts as null, and values such as quan and savedate are kept as plain
 * strings.
 */
package cn.mellavan.scbiz.app.common.entity;

public class ColdFromEntity {

    /**
     * barcode : string
     * delegateentname : string
     * delegateregno : string
     * freenzenenter : string
     * freenzenregno : string
     * id : string
     * idSecKey : string
     * itemtype : string
     * lotnumber : string
     * mdsename : string
     * quan : string
     * savedate : string
     * userid : string
     */

    public String barcode;
    public String delegateentname;
    public String delegateregno;
    public String freenzenenter;
    public String freenzenregno;
    public String id;
    public String idSecKey;
    public String itemtype;
    public String lotnumber;
    public String mdsename;
    public String quan;
    public String savedate;
    public String userid;

    /**
     * Getters return the field as stored, including null. Setters overwrite it without checks,
     * exactly as a direct write to the public field would.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDelegateentname() {
        return delegateentname;
    }

    public void setDelegateentname(String delegateentname) {
        this.delegateentname = delegateentname;
    }

    public String getDelegateregno() {
        return delegateregno;
    }

    public void setDelegateregno(String delegateregno) {
        this.delegateregno = delegateregno;
    }

    public String getFreenzenenter() {
        return freenzenenter;
    }

    public void setFreenzenenter(String freenzenenter) {
        this.freenzenenter = freenzenenter;
    }

    public String getFreenzenregno() {
        return freenzenregno;
    }

    public void setFreenzenregno(String freenzenregno) {
        this.freenzenregno = freenzenregno;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdSecKey() {
        return idSecKey;
    }

    public void setIdSecKey(String idSecKey) {
        this.idSecKey = idSecKey;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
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

    public String getQuan() {
        return quan;
    }

    /**
     * quan is stored as text, so a caller needing a number must parse it. For example,
     * Integer.parseInt("12") gives 12, while a non-numeric or null value throws.
     */
    public void setQuan(String quan) {
        this.quan = quan;
    }

    public String getSavedate() {
        return savedate;
    }

    /**
     * Stored as given, with no date parsing or format check.
     */
    public void setSavedate(String savedate) {
        this.savedate = savedate;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Setting userid changes no other field. id and idSecKey are also separate strings that never
     * change together.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }
}
