/*
 * Holds seven String fields and none of the terminalExistFlag or errMessage members that the other
 * beans here carry; every getter returns its field unchanged, null included.
 */
package cn.mellavan.bright_kitchen.bean;

public class CertificateBean {

    /**
     * Kept as an unparsed String, so any conversion to another type is left to the caller.
     */
    private String licexpiry;
    private String licname;
    private String licno;
    private String lictype;
    private String lotnumber;
    private String mdsename;
    /**
     * Returned exactly as set; nothing here checks or resolves the value.
     */
    private String picpath;

    public String getLicexpiry() {
        return licexpiry;
    }

    public void setLicexpiry(String licexpiry) {
        this.licexpiry = licexpiry;
    }

    public String getLicname() {
        return licname;
    }

    public void setLicname(String licname) {
        this.licname = licname;
    }

    public String getLicno() {
        return licno;
    }

    public void setLicno(String licno) {
        this.licno = licno;
    }

    public String getLictype() {
        return lictype;
    }

    public void setLictype(String lictype) {
        this.lictype = lictype;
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

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }
}
