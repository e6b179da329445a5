/*
 * Holds one account and enterprise record as mutable fields behind getter and setter pairs,
 * spanning registration, address, audit, licence, location and shop rating data. Each accessor
 * only reads or writes its own field, with no validation, conversion or cross-field logic, so any
 * rule about allowed values must be kept by whoever fills the object. BaseObservable lets the
 * object be handed to data-binding layouts, and Serializable lets it be written out whole, but no
 * setter here fires a change notification.
 */
package cn.mellavan.bright_kitchen.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Every instance field is a String or a primitive, so Java serialization can write each one
 * without needing any other type to be serializable.
 */
public class FsUser extends BaseObservable implements Serializable
{

    /**
     * Fixed serialization id: leaving it unchanged lets copies written before a field is added or
     * removed still be read, with absent fields taking default values, while changing it makes
     * such copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -509040897001924260L;
    /**
     * Kept as raw text; nothing here parses or checks its format, so any ordering or date
     * arithmetic needs parsing by the caller.
     */
    private String createtime;
    /**
     * A long that reads 0 until set, so an unset record and one holding 0 look the same to
     * callers.
     */
    private long userid; //用户ID
    private String feecode; //注册码
    private String deviceinfo; //互联码
    private String fromtype; //来源
    private String enttype; //企业类型
    private String entname; //企业名称
    private String regno; //法定代表人营业执照号
    private String phone; //电话
    private String password; //密码
    /**
     * Yes/no fields such as this one and the is- fields below are Strings, not booleans, so
     * callers compare text, and an unset flag reads as null rather than false.
     */
    private String princeflag;//是否有餐饮或食品经营许可证
    private String regaddrdl; //省
    private String regaddrzl; //市
    private String regaddrxl; //县
    private String fzr; //负责人
    private String linkman; //经营者
    private String linktel; //联系电话
    private String email; //常用邮箱地址
    private String addr; //住所地（注册）
    private String managetype; //注册类型
    private String managerange; // 经营范围
    private String auditstate; //审核状态
    private String auditreason; //驳回原因
    private String auditdate; //审核时间
    private String auditusername; //审核预览名称
    /**
     * This id, busid, licid and gridid are longs that default to 0 rather than null when never
     * set.
     */
    private long audituserid; //审核人ID
    private long busid; //营业执照主键
    private long licid; //许可证ID

    private String isworkshop; //是否有中心厨房/工作中心
    private String iscanteen; //是否有学校食堂
    private String workshoptype; //工作中心类型
    private String iscomplete; //是否已经补录
    private String accountstate; //账户状态,是否可用
    /**
     * Held as free text; nothing restricts it to the letters in the note, so whatever string is
     * set is returned unchanged.
     */
    private String credlevel; //企业类型: A：较高 B：一般 C：较差 D：困难
    /**
     * Plain int with no range check; an unset score reads 0, and it is independent of zongfen and
     * of the three sub-scores below.
     */
    private int score; //企业分数
    private String isclaim; //是否自定义证书
    private long gridid; //网格区域编码
    private String localadm; //本地化编码
    /**
     * Both coordinates stay as Strings, so map or distance use must parse them first, and null or
     * non-numeric text surfaces at that parse rather than here.
     */
    private String lang; //经度
    private String lat; //纬度

    private String regnotype; // LICENSE    执照类型

    private String licno;	//许可证编号
    private String shoptye; // 微店铺标签

    // 今日点赞 今日浏览 综合分数 评价次数 店铺照片 店铺简介

    private int dianzan;
    private int liulan;
    /**
     * zongfen and pjcs are doubles, so unlike the int counters beside them they keep fractional
     * values; both read 0.0 when unset.
     */
    private double zongfen;
    private double pjcs;
    private String picpath;
    private String introduce;

    private int lictype;
    private int licpicpath;
    private int liclicexpiry;

    /**
     * Uses a field declared further down; Java allows methods to refer to fields declared later in
     * the class body.
     */
    public String getBusinesshours() {
        return businesshours;
    }

    public void setBusinesshours(String businesshours) {
        this.businesshours = businesshours;
    }

    public String getPerprice() {
        return perprice;
    }

    public void setPerprice(String perprice) {
        this.perprice = perprice;
    }

    /**
     * Both held as text with no format check, so hours and price reach callers exactly as they
     * were set.
     */
    private String businesshours;
    private String perprice;
    /**
     * Three independent int sub-scores; nothing here derives score or zongfen from them or keeps
     * them in step.
     */
    private int flavorscore;
    private int environmentscore;
    private int servicescore;

    /**
     * Static, so it needs no instance, and it returns the same constant as the field above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Like every getter here it returns the stored value unchanged, so an unset String field comes
     * back as null and callers must check before use.
     */
    public String getCreatetime() {
        return createtime;
    }

    /**
     * Like every setter here it only assigns the field and raises no property-change event, so a
     * layout already bound to this object is not told about the new value by this call.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public long getUserid() {
        return userid;
    }

    /**
     * Accepts any long, including 0 or negatives; nothing here links this id to other records.
     */
    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getFeecode() {
        return feecode;
    }

    public void setFeecode(String feecode) {
        this.feecode = feecode;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getFromtype() {
        return fromtype;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getManagetype() {
        return managetype;
    }

    public void setManagetype(String managetype) {
        this.managetype = managetype;
    }

    public String getManagerange() {
        return managerange;
    }

    public void setManagerange(String managerange) {
        this.managerange = managerange;
    }

    public String getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
    }

    public String getAuditreason() {
        return auditreason;
    }

    public void setAuditreason(String auditreason) {
        this.auditreason = auditreason;
    }

    public String getAuditdate() {
        return auditdate;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
    }

    public String getAuditusername() {
        return auditusername;
    }

    public void setAuditusername(String auditusername) {
        this.auditusername = auditusername;
    }

    public long getAudituserid() {
        return audituserid;
    }

    public void setAudituserid(long audituserid) {
        this.audituserid = audituserid;
    }

    public long getBusid() {
        return busid;
    }

    public void setBusid(long busid) {
        this.busid = busid;
    }

    public long getLicid() {
        return licid;
    }

    public void setLicid(long licid) {
        this.licid = licid;
    }

    public String getIsworkshop() {
        return isworkshop;
    }

    public void setIsworkshop(String isworkshop) {
        this.isworkshop = isworkshop;
    }

    public String getIscanteen() {
        return iscanteen;
    }

    public void setIscanteen(String iscanteen) {
        this.iscanteen = iscanteen;
    }

    public String getWorkshoptype() {
        return workshoptype;
    }

    public void setWorkshoptype(String workshoptype) {
        this.workshoptype = workshoptype;
    }

    public String getIscomplete() {
        return iscomplete;
    }

    public void setIscomplete(String iscomplete) {
        this.iscomplete = iscomplete;
    }

    public String getAccountstate() {
        return accountstate;
    }

    public void setAccountstate(String accountstate) {
        this.accountstate = accountstate;
    }

    public String getCredlevel() {
        return credlevel;
    }

    public void setCredlevel(String credlevel) {
        this.credlevel = credlevel;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getIsclaim() {
        return isclaim;
    }

    public void setIsclaim(String isclaim) {
        this.isclaim = isclaim;
    }

    public long getGridid() {
        return gridid;
    }

    public void setGridid(long gridid) {
        this.gridid = gridid;
    }

    public String getLocaladm() {
        return localadm;
    }

    public void setLocaladm(String localadm) {
        this.localadm = localadm;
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

    public String getRegnotype() {
        return regnotype;
    }

    public void setRegnotype(String regnotype) {
        this.regnotype = regnotype;
    }

    public String getLicno() {
        return licno;
    }

    public void setLicno(String licno) {
        this.licno = licno;
    }

    public String getShoptye() {
        return shoptye;
    }

    public void setShoptye(String shoptye) {
        this.shoptye = shoptye;
    }

    public int getDianzan() {
        return dianzan;
    }

    /**
     * Counters take any int, including negatives; nothing here increments them, so each new count
     * must be set whole.
     */
    public void setDianzan(int dianzan) {
        this.dianzan = dianzan;
    }

    public int getLiulan() {
        return liulan;
    }

    public void setLiulan(int liulan) {
        this.liulan = liulan;
    }

    public double getZongfen() {
        return zongfen;
    }

    public void setZongfen(double zongfen) {
        this.zongfen = zongfen;
    }

    public double getPjcs() {
        return pjcs;
    }

    public void setPjcs(double pjcs) {
        this.pjcs = pjcs;
    }

    public String getPicpath() {
        return picpath;
    }

    /**
     * Stores the path string exactly as given; nothing here resolves it against a base address or
     * checks that the file exists.
     */
    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getFlavorscore() {
        return flavorscore;
    }

    public void setFlavorscore(int flavorscore) {
        this.flavorscore = flavorscore;
    }

    public int getEnvironmentscore() {
        return environmentscore;
    }

    public void setEnvironmentscore(int environmentscore) {
        this.environmentscore = environmentscore;
    }

    public int getServicescore() {
        return servicescore;
    }

    public void setServicescore(int servicescore) {
        this.servicescore = servicescore;
    }
}
