/*
 * Gathers the fields of one submission into a single Serializable object: location strings, a
 * picture path, hours, an introduction, address parts, type and range strings, and a user id.
 * Every setter stores its argument as given and every getter returns it unchanged, so any checking
 * must happen before these calls.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;

public class CY_PostUintData implements Serializable {

    /**
     * lang and lat are kept as text rather than numbers, so no parsing or range check happens in
     * this class.
     */
    private String lang;
    private String lat;
    private String picpath;
    private String businesshours;
    private String introduce;
    private String shopaddr;
    private String shoptye;
    /**
     * regaddrdl, regaddrzl and regaddrxl are three separate strings; nothing here links them or
     * checks that one is set when another is.
     */
    private String regaddrdl;
    private String regaddrzl;
    private String regaddrxl;
    private String managerange;
    private String managetype;
    /**
     * Primitive int, so it reads 0 until setUserid is called.
     */
    private int userid;

    public String getRegaddrdl() {
        return regaddrdl;
    }

    public void setRegaddrdl(String regaddrdl) {
        this.regaddrdl = regaddrdl;
    }

    public String getRegaddrzl() {
        return regaddrzl;
    }

    public void setRegaddrzl(String regaddrzl) {
        this.regaddrzl = regaddrzl;
    }

    public String getRegaddrxl() {
        return regaddrxl;
    }

    public void setRegaddrxl(String regaddrxl) {
        this.regaddrxl = regaddrxl;
    }

    public String getManagetype() {
        return managetype;
    }

    public void setManagetype(String managetype) {
        this.managetype = managetype;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * The accessor names follow the field name shoptye exactly, so the property seen through them
     * is called shoptye.
     */
    public String getShoptye() {
        return shoptye;
    }

    public void setShoptye(String shoptye) {
        this.shoptye = shoptye;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getBusinesshours() {
        return businesshours;
    }

    public void setBusinesshours(String businesshours) {
        this.businesshours = businesshours;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getShopaddr() {
        return shopaddr;
    }

    public void setShopaddr(String shopaddr) {
        this.shopaddr = shopaddr;
    }

    public String getManagerange() {
        return managerange;
    }

    public void setManagerange(String managerange) {
        this.managerange = managerange;
    }
}
