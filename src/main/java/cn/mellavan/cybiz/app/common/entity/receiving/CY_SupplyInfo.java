/*
 * Holds one record as a flat Serializable object of strings and ints: names, address, audit
 * fields, contact fields, flags kept as strings, and numeric ids. CY_BillInfo embeds it through
 * the supdealInfo property, and every accessor passes its field through unchanged.
 */
package cn.mellavan.cybiz.app.common.entity.receiving;

import java.io.Serializable;

public class CY_SupplyInfo implements Serializable {

    private String addr;
    /**
     * auditdate and createtime are raw strings; nothing here parses or compares them.
     */
    private String auditdate;
    /**
     * auditstate, isclaim, isworkshop and princeflag are Strings rather than booleans or enums, so
     * any text is accepted and stored.
     */
    private String auditstate;
    /**
     * busid, gridid, licid, score and userid are primitive ints that read 0 until set.
     */
    private int busid;
    private String createtime;
    private String entname;
    private String enttype;
    private String fromtype;
    private String fzr;
    private int gridid;
    /**
     * An int id, narrower than the long ids in CY_SellerInfo and CY_BillListResult rows;
     * 3000000000 fits a long but not an int.
     */
    private int id;
    private String idSecKey;
    private String isclaim;
    private String isworkshop;
    private int licid;
    private String localadm;
    /**
     * Stored and returned as plain text by these accessors; nothing here transforms it.
     */
    private String password;
    private String phone;
    private String princeflag;
    /**
     * regaddrdl is also a field of CY_PostUintData; the two hold separate values.
     */
    private String regaddrdl;
    private String regno;
    private int score;
    private int userid;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAuditdate() {
        return auditdate;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
    }

    public String getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
    }

    public int getBusid() {
        return busid;
    }

    public void setBusid(int busid) {
        this.busid = busid;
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

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getFromtype() {
        return fromtype;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public int getGridid() {
        return gridid;
    }

    public void setGridid(int gridid) {
        this.gridid = gridid;
    }

    public int getId() {
        return id;
    }

    /**
     * Accepts only an int, so a long id from elsewhere must be narrowed by the caller before it
     * can be stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getIdSecKey() {
        return idSecKey;
    }

    public void setIdSecKey(String idSecKey) {
        this.idSecKey = idSecKey;
    }

    public String getIsclaim() {
        return isclaim;
    }

    public void setIsclaim(String isclaim) {
        this.isclaim = isclaim;
    }

    public String getIsworkshop() {
        return isworkshop;
    }

    public void setIsworkshop(String isworkshop) {
        this.isworkshop = isworkshop;
    }

    public int getLicid() {
        return licid;
    }

    public void setLicid(int licid) {
        this.licid = licid;
    }

    public String getLocaladm() {
        return localadm;
    }

    public void setLocaladm(String localadm) {
        this.localadm = localadm;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Assigns the value as given, including null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrinceflag() {
        return princeflag;
    }

    public void setPrinceflag(String princeflag) {
        this.princeflag = princeflag;
    }

    public String getRegaddrdl() {
        return regaddrdl;
    }

    public void setRegaddrdl(String regaddrdl) {
        this.regaddrdl = regaddrdl;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public int getScore() {
        return score;
    }

    /**
     * No range check, so negative scores are kept as given.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
