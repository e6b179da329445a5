/*
 * Groups two independent nested records, FsUserBean and SsiqcertificationBean, with a flag and an
 * error message. Both records are flat sets of public string fields with paired getters and
 * setters. The holder does no checks, conversions or cross-linking, so each record is set and read
 * on its own. Because the fields are public, direct field access and the accessors read and write
 * the same storage and can be mixed freely.
 */
package cn.mellavan.module.entity;

/**
 * Neither this class nor its nested records implement Serializable.
 */
public class NumberDetailBean {

    /**
     * Null until set. getFsUser returns the stored object itself, so changing the returned record
     * changes this holder's data.
     */
    public FsUserBean fsUser;
    /**
     * Independent of fsUser: nothing checks that its id or userid matches the other record's.
     * Either one may be null while the other is set.
     */
    public SsiqcertificationBean ssiqcertification;
    /**
     * Starts false and stays false unless a caller sets it.
     */
    public boolean terminalExistFlag;
    /**
     * Null when never set. No code derives it from the flag or fills it in.
     */
    public String errMessage;

    public FsUserBean getFsUser() {
        return fsUser;
    }

    public void setFsUser(FsUserBean fsUser) {
        this.fsUser = fsUser;
    }

    public SsiqcertificationBean getSsiqcertification() {
        return ssiqcertification;
    }

    public void setSsiqcertification(SsiqcertificationBean ssiqcertification) {
        this.ssiqcertification = ssiqcertification;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * Static nested class, so instances need no outer NumberDetailBean and can be created alone.
     * It holds only strings.
     */
    public static class FsUserBean {

        /**
         * Values such as this one and auditstate are plain text. No set of allowed values is
         * enforced here, so any string, including empty or null, is accepted.
         */
        public String accountstate;
        public String addr;
        /**
         * attr1, attr3 and attr5 are the only numbered attribute slots. There are no attr2 or
         * attr4 fields, so code that reads them by number must stick to these three.
         */
        public String attr1;
        public String attr3;
        public String attr5;
        /**
         * auditdate and createtime are strings that nothing parses. Comparing them as strings
         * compares text, not time, unless the caller converts them first.
         */
        public String auditdate;
        public String auditreason;
        public String auditstate;
        /**
         * audituserid and auditusername are separate strings. Nothing keeps the id and the name in
         * step.
         */
        public String audituserid;
        public String auditusername;
        public String busid;
        public String businesshours;
        public String createtime;
        public String credlevel;
        public String dianzan;
        public String email;
        public String entname;
        public String enttype;
        public String feecode;
        public String fromtype;
        public String fzr;
        public String gridid;
        public String id;
        public String idSecKey;
        /**
         * iscanteen, iscomplete and isworkshop are strings rather than booleans. Their getters are
         * getIs... methods that return text, and truth must be decided by comparing that text.
         */
        public String iscanteen;
        public String iscomplete;
        public String isworkshop;
        public String lang;
        /**
         * lang and lat are separate strings with no pairing check. One can be set without the
         * other, and neither is parsed to a number.
         */
        public String lat;
        public String licid;
        /**
         * licid and licno are independent fields. Nothing ties one to the other or checks that
         * both are present.
         */
        public String licno;
        public String linkman;
        /**
         * linktel, phone and email are unchecked strings. No format validation happens in this
         * class.
         */
        public String linktel;
        public String liulan;
        public String localadm;
        public String managerange;
        public String managetype;
        public String password;
        public String perprice;
        public String phone;
        public String princeflag;
        /**
         * regaddrdl, regaddrxl and regaddrzl are three separate strings. Nothing here joins them
         * or checks that all three are present.
         */
        public String regaddrdl;
        public String regaddrxl;
        public String regaddrzl;
        public String regno;
        /**
         * Like every field in this record, it is stored as text with no numeric type. Arithmetic
         * on it needs a caller-side parse that handles null or malformed input.
         */
        public String score;
        public String shopaddr;
        /**
         * The accessors follow this spelling, getShoptye and setShoptye, so any code that maps by
         * name must use it as written.
         */
        public String shoptye;
        public String userid;

        /**
         * Each getter returns its field unchanged, and each setter overwrites it with no null or
         * empty check, so passing null clears a value. The accessor order differs from the field
         * order, which has no effect.
         */
        public String getAttr3() {
            return attr3;
        }

        public void setAttr3(String attr3) {
            this.attr3 = attr3;
        }

        public String getAccountstate() {
            return accountstate;
        }

        public void setAccountstate(String accountstate) {
            this.accountstate = accountstate;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAttr1() {
            return attr1;
        }

        public void setAttr1(String attr1) {
            this.attr1 = attr1;
        }

        public String getAttr5() {
            return attr5;
        }

        public void setAttr5(String attr5) {
            this.attr5 = attr5;
        }

        public String getAuditdate() {
            return auditdate;
        }

        public void setAuditdate(String auditdate) {
            this.auditdate = auditdate;
        }

        public String getAuditreason() {
            return auditreason;
        }

        public void setAuditreason(String auditreason) {
            this.auditreason = auditreason;
        }

        public String getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(String auditstate) {
            this.auditstate = auditstate;
        }

        public String getAudituserid() {
            return audituserid;
        }

        public void setAudituserid(String audituserid) {
            this.audituserid = audituserid;
        }

        public String getAuditusername() {
            return auditusername;
        }

        public void setAuditusername(String auditusername) {
            this.auditusername = auditusername;
        }

        public String getBusid() {
            return busid;
        }

        public void setBusid(String busid) {
            this.busid = busid;
        }

        public String getBusinesshours() {
            return businesshours;
        }

        public void setBusinesshours(String businesshours) {
            this.businesshours = businesshours;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCredlevel() {
            return credlevel;
        }

        public void setCredlevel(String credlevel) {
            this.credlevel = credlevel;
        }

        public String getDianzan() {
            return dianzan;
        }

        public void setDianzan(String dianzan) {
            this.dianzan = dianzan;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getFeecode() {
            return feecode;
        }

        public void setFeecode(String feecode) {
            this.feecode = feecode;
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

        public String getGridid() {
            return gridid;
        }

        public void setGridid(String gridid) {
            this.gridid = gridid;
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

        public String getIscanteen() {
            return iscanteen;
        }

        public void setIscanteen(String iscanteen) {
            this.iscanteen = iscanteen;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getIsworkshop() {
            return isworkshop;
        }

        public void setIsworkshop(String isworkshop) {
            this.isworkshop = isworkshop;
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

        public String getLicid() {
            return licid;
        }

        public void setLicid(String licid) {
            this.licid = licid;
        }

        public String getLicno() {
            return licno;
        }

        public void setLicno(String licno) {
            this.licno = licno;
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

        public String getLiulan() {
            return liulan;
        }

        public void setLiulan(String liulan) {
            this.liulan = liulan;
        }

        public String getLocaladm() {
            return localadm;
        }

        public void setLocaladm(String localadm) {
            this.localadm = localadm;
        }

        public String getManagerange() {
            return managerange;
        }

        public void setManagerange(String managerange) {
            this.managerange = managerange;
        }

        public String getManagetype() {
            return managetype;
        }

        public void setManagetype(String managetype) {
            this.managetype = managetype;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPerprice() {
            return perprice;
        }

        public void setPerprice(String perprice) {
            this.perprice = perprice;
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

        public String getRegaddrxl() {
            return regaddrxl;
        }

        public void setRegaddrxl(String regaddrxl) {
            this.regaddrxl = regaddrxl;
        }

        public String getRegaddrzl() {
            return regaddrzl;
        }

        public void setRegaddrzl(String regaddrzl) {
            this.regaddrzl = regaddrzl;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getShopaddr() {
            return shopaddr;
        }

        public void setShopaddr(String shopaddr) {
            this.shopaddr = shopaddr;
        }

        public String getShoptye() {
            return shoptye;
        }

        public void setShoptye(String shoptye) {
            this.shoptye = shoptye;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    /**
     * Static nested record, independent of FsUserBean. Both have their own id, idSecKey and userid
     * fields, and nothing keeps them equal.
     */
    public static class SsiqcertificationBean {

        /**
         * Every field is a string that is set and returned without checks, so empty and null
         * values pass through unchanged.
         */
        public String barcode;
        public String batchno;
        /**
         * Held as text. A caller needing a number must parse it and handle null or malformed
         * values.
         */
        public String bjweight;
        public String consignee;
        /**
         * consignee and consigner are separate fields whose names differ by one letter. Both
         * setters accept any string, so a swapped call silently stores a value in the wrong slot.
         */
        public String consigner;
        public String containerno;
        public String countryoforigin;
        public String customname;
        /**
         * entrydate and regdate are strings. There is no date parsing and no ordering check
         * between them.
         */
        public String entrydate;
        public String id;
        public String idSecKey;
        public String orderno;
        public String packagetype;
        public String portentry;
        public String productname;
        public String producttype;
        public String regdate;
        public String specification;
        public String userid;
        /**
         * userid and username are set separately. Nothing ties one to the other.
         */
        public String username;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public String getBjweight() {
            return bjweight;
        }

        public void setBjweight(String bjweight) {
            this.bjweight = bjweight;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigner() {
            return consigner;
        }

        public void setConsigner(String consigner) {
            this.consigner = consigner;
        }

        public String getContainerno() {
            return containerno;
        }

        public void setContainerno(String containerno) {
            this.containerno = containerno;
        }

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public void setCountryoforigin(String countryoforigin) {
            this.countryoforigin = countryoforigin;
        }

        public String getCustomname() {
            return customname;
        }

        public void setCustomname(String customname) {
            this.customname = customname;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getPackagetype() {
            return packagetype;
        }

        public void setPackagetype(String packagetype) {
            this.packagetype = packagetype;
        }

        public String getPortentry() {
            return portentry;
        }

        public void setPortentry(String portentry) {
            this.portentry = portentry;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getProducttype() {
            return producttype;
        }

        public void setProducttype(String producttype) {
            this.producttype = producttype;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
