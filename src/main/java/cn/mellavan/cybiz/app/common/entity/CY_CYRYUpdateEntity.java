/*
 * Mutable holder for a staff-record response. It groups four counters (paper, totaltime,
 * residuetime, status), a FoodSecurity certificate, a list of Studystaff course entries and an
 * EmployeeBean profile, plus the usual error message and terminal-exists flag. The outer and
 * nested accessors mostly store and return values unchanged. EmployeeBean is the exception:
 * several of its getters turn null into an empty string, cut date-time text to its first ten
 * characters, or map raw flag codes to the display words "是" and "否". Because those getters return
 * display text rather than the stored value, copying a value from a getter into a setter can
 * change what is stored.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_CYRYUpdateEntity {
    /**
     * The four counters are primitive ints, so any that is never set reads as 0.
     */
    private int paper;
    private int totaltime;
    private int residuetime;
    private int status;
    /**
     * foodsecurity, studystaffList and employee stay null until set, so each needs a null check
     * before its members are read.
     */
    private FoodSecurity foodsecurity;
    private List<Studystaff> studystaffList;
    private EmployeeBean employee;
    private String errMessage;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean terminalExistFlag;


    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public int getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(int totaltime) {
        this.totaltime = totaltime;
    }

    public int getResiduetime() {
        return residuetime;
    }

    public void setResiduetime(int residuetime) {
        this.residuetime = residuetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FoodSecurity getFoodsecurity() {
        return foodsecurity;
    }

    public void setFoodsecurity(FoodSecurity foodsecurity) {
        this.foodsecurity = foodsecurity;
    }

    public List<Studystaff> getStudystaffList() {
        return studystaffList;
    }

    public void setStudystaffList(List<Studystaff> studystaffList) {
        this.studystaffList = studystaffList;
    }

    public EmployeeBean getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeBean employee) {
        this.employee = employee;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    /**
     * Certificate data for one user. Every field is boxed or a String, so an unset value is null.
     * getIscount() returns an Integer, which throws NullPointerException if it is unboxed to int
     * while null.
     */
    public static class FoodSecurity {
        private static final long serialVersionUID = 1L;

        private Long userid ;      // 用户外键
        private String staffcard ;    // 从业人员证
        private String createtime ;      //开证时间
        private String validitytime ;    //有效期
        private String name ;    //姓名
        private String picture ;    //图片路径
        private Integer iscount ;    //是否抽查考试 0未抽查 1已抽查


        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Static, so it can be called without an instance, and it always returns 1.
         */
        public static long getSerialVersionUID() {
            return serialVersionUID;
        }

        public Long getUserid() {
            return userid;
        }

        public void setUserid(Long userid) {
            this.userid = userid;
        }

        public String getStaffcard() {
            return staffcard;
        }

        public void setStaffcard(String staffcard) {
            this.staffcard = staffcard;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getValiditytime() {
            return validitytime;
        }

        public void setValiditytime(String validitytime) {
            this.validitytime = validitytime;
        }

        public Integer getIscount() {
            return iscount;
        }

        public void setIscount(Integer iscount) {
            this.iscount = iscount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One course-study entry. Every field is boxed or a String, so values missing from the source
     * stay null and must be checked before unboxing, for example coursehour or percent.
     */
    public static class Studystaff {
        private String courseName;
        private Long courseid;      //课程外键
        private Long userid;      // 用户外键
        private String staffname;    //姓名
        private String staffcard;    //从业人员证编号
        private String prfakeimg;    //图片路径
        private String prfakesta;    //审核状态
        private Integer coursehour;    //课程学时
        private Integer pagenum;    //试卷页码
        private Double percent;    //完成度
        private String created;    //修改时间

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public Long getCourseid() {
            return courseid;
        }

        public void setCourseid(Long courseid) {
            this.courseid = courseid;
        }

        public Long getUserid() {
            return userid;
        }

        public void setUserid(Long userid) {
            this.userid = userid;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getStaffcard() {
            return staffcard;
        }

        public void setStaffcard(String staffcard) {
            this.staffcard = staffcard;
        }

        public String getPrfakeimg() {
            return prfakeimg;
        }

        public void setPrfakeimg(String prfakeimg) {
            this.prfakeimg = prfakeimg;
        }

        public String getPrfakesta() {
            return prfakesta;
        }

        public void setPrfakesta(String prfakesta) {
            this.prfakesta = prfakesta;
        }

        public Integer getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(Integer coursehour) {
            this.coursehour = coursehour;
        }

        public Integer getPagenum() {
            return pagenum;
        }

        public void setPagenum(Integer pagenum) {
            this.pagenum = pagenum;
        }

        /**
         * Returns the boxed value, which is null when none was set; unbox it only after a null
         * check.
         */
        public Double getPercent() {
            return percent;
        }

        public void setPercent(Double percent) {
            this.percent = percent;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }

    /**
     * Employee profile. Most getters return the raw field, but the health, vaccination and
     * cold-chain getters below rewrite it for display. A getter's output is therefore not always
     * what the matching setter stored.
     */
    public static class EmployeeBean {
        /**
         * addr : 中山北路
         * birthday : 1993-08-11
         * createtime : 2016-06-15 23:17:17
         * degree : 中专
         * depart : 采购部
         * entrydate : 2016-07-18
         * healthno : 12341383499304
         * healthpic : [{"healthpic":"121sdfasdsf","healthstartdate":"2016-08-11","id":1,"idSecKey":"1445397593318920194","validitydate":"2016-08-12"},{"healthpic":"12131s12s","healthstartdate":"2016-08-10","id":2,"idSecKey":"1445397601903075330","validitydate":"2016-08-12"}]
         * id : 1
         * idSecKey : 1446778300431790082
         * idcard :
         * jobno : 123494
         * jobtype : 1	整形
         * licey : 0
         * major :
         * name : 张三
         * phone :
         * phyidate : 2016-08-19
         * phyiresult : y
         * sendlicdate : 2016-08-31
         * sendorg : 厦门
         * sex : 男
         * userid : 1
         * workstatus : 1
         * worktype : 1	正式工
         */

        private String addr;
        private String birthday;
        private String createtime;
        private String degree;
        private String depart;
        private String entrydate;
        private String healthno;
        private String healthpic;
        /**
         * Unlike the numeric ids in the other nested classes, id and userid here are Strings and
         * must be compared with equals().
         */
        private String id;
        private String idSecKey;
        private String idcard;
        private String job;
        private String jobno;
        private String jobtype;
        /**
         * licey is the only primitive field in this class, so when unset it reads 0 rather than
         * null.
         */
        private int licey;
        /**
         * Raw cold-chain and food-contact flags; their getters reduce them to display words by
         * looking for an uppercase Y.
         */
        private String isconcoldchain;
        private String iscontactfood;
        private String major;
        private String name;
        private String phone;
        private String phyidate;
        private String phyiresult;
        private String sendlicdate;
        private String sendorg;
        private String sex;
        private String userid;
        private String workstatus;
        private String worktype;   //	1	正式工
        private String facepic;
        private String hsno;
        private String hspic;
        private String hsdate;
        private String heorg;
        private String hsbgdate;
        private String hsresult;
        /**
         * Raw vaccination flag and date; their getters below decide how each is rendered.
         */
        private String isinoculate;
        private String inoculateDate;




        //是否接种疫苗
        public String getIsinoculate() {
            // Null gives "". Only the exact string "1" gives "是"; any other value, such as "0",
            // "Y" or " 1", gives "否".
            if(isinoculate==null){
                return "";
            }else if(isinoculate.equals("1")){
                return "是";
            }else {
                return "否";
            }
        }

        /**
         * Stores the raw code. Passing the result of getIsinoculate() back in stores "是", which
         * then reads back as "否" because it is not "1".
         */
        public void setIsinoculate(String isinoculate) {
            this.isinoculate = isinoculate;
        }

        //疫苗接种时间
        public String getInoculateDate() {
            // Null gives "". Text longer than ten characters is cut to its first ten, so a
            // 19-character value yields characters 0 through 9. A value of ten characters or fewer
            // is returned whole.
            if(inoculateDate==null){
                return "";
            }else if(inoculateDate.length()>10){
                return inoculateDate.substring(0,10);
            }
            return inoculateDate;
        }

        public void setInoculateDate(String inoculateDate) {
            this.inoculateDate = inoculateDate;
        }

        /**
         * Null becomes "", so the image path can be used without a null check.
         */
        public String getFacepic() {
            return facepic==null?"":facepic;
        }

        public void setFacepic(String facepic) {
            this.facepic = facepic;
        }

        public String getHsno() {
            return hsno==null?"":hsno;
        }

        public void setHsno(String hsno) {
            this.hsno = hsno;
        }

        public String getHspic() {
            return hspic==null?"":hspic;
        }

        public void setHspic(String hspic) {
            this.hspic = hspic;
        }

        /**
         * Uses the same ten-character cut as getInoculateDate(): null gives "", longer text keeps
         * its first ten characters, and shorter text is returned whole.
         */
        public String getHsdate() {
            if(hsdate==null){
                return "";
            }else if(hsdate.length()>10){
                return hsdate.substring(0,10);
            }
            return hsdate;
        }

        public void setHsdate(String hsdate) {
            this.hsdate = hsdate;
        }

        public String getHeorg() {
            return heorg==null?"":heorg;
        }

        public void setHeorg(String heorg) {
            this.heorg = heorg;
        }

        /**
         * Applies the same null-to-empty rule and ten-character cut as getHsdate().
         */
        public String getHsbgdate() {
            if(hsbgdate==null){
                return "";
            }else if(hsbgdate.length()>10){
                return hsbgdate.substring(0,10);
            }
            return hsbgdate;
        }

        public void setHsbgdate(String hsbgdate) {
            this.hsbgdate = hsbgdate;
        }

        /**
         * Unlike the neighbouring hs getters, this returns the stored value as is, so it can be
         * null.
         */
        public String getHsresult() {
            return hsresult;
        }

        public void setHsresult(String hsresult) {
            this.hsresult = hsresult;
        }

        /**
         * Null gives "". Any value containing an uppercase "Y" gives "是", so "Y" and "YES" both
         * do, while "y", "N" or "" give "否". This rule differs from getIsinoculate(), which needs
         * exactly "1".
         */
        public String getIsconcoldchain() {
            if(isconcoldchain==null){
                return "";
            }else {
                return isconcoldchain.contains("Y")?"是":"否";
            }
        }

        /**
         * Stores the raw code. Storing the display word "是" would later read back as "否", since it
         * contains no "Y".
         */
        public void setIsconcoldchain(String isconcoldchain) {
            this.isconcoldchain = isconcoldchain;
        }

        /**
         * Same rule as getIsconcoldchain(): an uppercase "Y" anywhere in the value gives "是", any
         * other value gives "否", and null gives "".
         */
        public String getIscontactfood() {
            if(iscontactfood==null){
                return "";
            }else {
                return iscontactfood.contains("Y")?"是":"否";
            }
        }

        public void setIscontactfood(String iscontactfood) {
            this.iscontactfood = iscontactfood;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        //职业
        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        //住址
        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        //出生日期
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        //学历
        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        //部门
        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }

        //入职日期
        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        //健康证号
        public String getHealthno() {
            return healthno;
        }

        public void setHealthno(String healthno) {
            this.healthno = healthno;
        }

        //健康证图片
        public String getHealthpic() {
            return healthpic==null?"":healthpic;
        }

        public void setHealthpic(String healthpic) {
            this.healthpic = healthpic;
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

        //身份证
        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        //工号
        public String getJobno() {
            return jobno;
        }

        public void setJobno(String jobno) {
            this.jobno = jobno;
        }

        //工种
        public String getJobtype() {
            return jobtype;
        }

        public void setJobtype(String jobtype) {
            this.jobtype = jobtype;
        }

        public int getLicey() {
            return licey;
        }

        public void setLicey(int licey) {
            this.licey = licey;
        }

        //专业
        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        //姓名
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        //电话
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        //体检日期
        public String getPhyidate() {
            return phyidate;
        }

        public void setPhyidate(String phyidate) {
            this.phyidate = phyidate;
        }

        //体检结果
        public String getPhyiresult() {
            return phyiresult;
        }

        public void setPhyiresult(String phyiresult) {
            this.phyiresult = phyiresult;
        }

        //发证日日期
        public String getSendlicdate() {
            return sendlicdate;
        }

        public void setSendlicdate(String sendlicdate) {
            this.sendlicdate = sendlicdate;
        }

        //发证机关
        public String getSendorg() {
            return sendorg;
        }

        public void setSendorg(String sendorg) {
            this.sendorg = sendorg;
        }

        //性别
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getWorkstatus() {
            return workstatus;
        }

        public void setWorkstatus(String workstatus) {
            this.workstatus = workstatus;
        }

    }
}
