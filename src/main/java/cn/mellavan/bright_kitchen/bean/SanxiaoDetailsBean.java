/*
 * Holds one detail reply: a flag, a message and a single DataBean record. The record keeps text
 * fields such as fzrname, fzrgender and fzrpic, idcardnum with idcardposipic and idcardnegapic,
 * the elicense and esignature pictures, address parts, audit status and reason, and start, end and
 * term dates. It also holds an int id and an int userid. Only keys declared as fields are held:
 * the sample lists many more keys with no field here, and storeId has a field but no key in the
 * sample. All accessors are plain, with no checks or conversion.
 */
package cn.mellavan.bright_kitchen.bean;

public class SanxiaoDetailsBean {


    /**
     * data : {"updatetime":"","fzrpic":"2020/06/19/banner2.png","describt":"","termtime":"0001-01-01 00:00:00","updatename":"","isRead":"","imgurls":"","imgnum":"","address":"","idcardnegapic":"2020/06/19/banner2.png","annex":"","coursestype":"","idcardnum":"","userid":4873582,"phone":"","courseid":"","searchtype":"","starttime":"2019-12-31 00:00:00","regaddrzl":"街道","totalnum":0,"coursehour":"","createtime":"2020-06-19 13:08:18","likesNum":"","manageaddress":"广东省,广州市,萝岗区","playNum":"","created":"","auditreason":"无","pageimg":"","endtime":"2020-06-19 00:00:00","isDel":"","confirmTime":"","period":"20","idcardposipic":"2020/06/19/banner2.png","fzrgender":"0","idx":"1","manageaarea":"235","coursestime":"","string":"","elicense":"2020/06/19/3.png","courses":"","fzrname":"二号","regaddrdl":"xx号","fzrdate":"","managetype":"","creater":"","id":10,"userpic":"","address01":"","address02":"","address03":"","pagenum":"","tempnum":"","address04":"","managenumtime":"","title":"","studynum":0,"re1":"","idSecKey":"122121","re2":"","termdate":"长期","re3":"","auditstatus":"1","pageimgurl":"","esignature":"2020/06/19/11.jpg","updater":"","updateTime":"","fileurl":"","updaterid":"","studynumsec":0,"regaddrxl":"门牌"}
     * errMessage : 餐饮服务提供者获取成功------qqqqqqqqq
     */

    private DataBean data;
    /**
     * The sample's success wording arrives here alongside data, so this field is not set only on
     * failure.
     */
    private String errMessage;
    /**
     * Reads false when absent, so a missing flag and an explicit false look alike.
     */
    private boolean terminalExistFlag;

    /**
     * Returns null when no record was set, so callers reading record fields must check it first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * All dates and times are strings. starttime and endtime hold a date and a time, for example
     * 2019-12-31 00:00:00, while termdate in the sample holds a word rather than a date, so no
     * single date parser fits every field.
     */
    public static class DataBean {
        /**
         * updatetime :
         * fzrpic : 2020/06/19/banner2.png
         * describt :
         * termtime : 0001-01-01 00:00:00
         * updatename :
         * isRead :
         * imgurls :
         * imgnum :
         * address :
         * idcardnegapic : 2020/06/19/banner2.png
         * annex :
         * coursestype :
         * idcardnum :
         * userid : 4873582
         * phone :
         * courseid :
         * searchtype :
         * starttime : 2019-12-31 00:00:00
         * regaddrzl : 街道
         * totalnum : 0
         * coursehour :
         * createtime : 2020-06-19 13:08:18
         * likesNum :
         * manageaddress : 广东省,广州市,萝岗区
         * playNum :
         * created :
         * auditreason : 无
         * pageimg :
         * endtime : 2020-06-19 00:00:00
         * isDel :
         * confirmTime :
         * period : 20
         * idcardposipic : 2020/06/19/banner2.png
         * fzrgender : 0
         * idx : 1
         * manageaarea : 235
         * coursestime :
         * string :
         * elicense : 2020/06/19/3.png
         * courses :
         * fzrname : 二号
         * regaddrdl : xx号
         * fzrdate :
         * managetype :
         * creater :
         * id : 10
         * userpic :
         * address01 :
         * address02 :
         * address03 :
         * pagenum :
         * tempnum :
         * address04 :
         * managenumtime :
         * title :
         * studynum : 0
         * re1 :
         * idSecKey : 122121
         * re2 :
         * termdate : 长期
         * re3 :
         * auditstatus : 1
         * pageimgurl :
         * esignature : 2020/06/19/11.jpg
         * updater :
         * updateTime :
         * fileurl :
         * updaterid :
         * studynumsec : 0
         * regaddrxl : 门牌
         */

        private String address;
        private String auditreason;
        /**
         * A text code, "1" in the sample, compared as a string; auditreason beside it holds free
         * text.
         */
        private String auditstatus;
        private String createtime;
        /**
         * Picture fields such as elicense, esignature, fzrpic, idcardposipic and idcardnegapic
         * hold relative paths in the sample, for example 2020/06/19/3.png, not full addresses.
         */
        private String elicense;
        /**
         * In the sample, time values like this one include hours, minutes and seconds, for example
         * 2020-06-19 00:00:00; the sample's termtime key has no field here.
         */
        private String endtime;
        private String esignature;
        /**
         * A string code, "0" in the sample, so comparisons must be made on text, not on a number
         * or enum.
         */
        private String fzrgender;
        private String fzrname;
        private String fzrpic;
        /**
         * int, so an absent id reads 0, the same as a record whose id really is 0.
         */
        private int id;
        /**
         * A plain string with no format check; the sample holds digits, but the field accepts any
         * text.
         */
        private String idSecKey;
        private String idcardnegapic;
        /**
         * Kept as text, so leading zeros and letters in the number survive intact.
         */
        private String idcardnum;
        private String idcardposipic;
        /**
         * The doubled a is part of the field and accessor names, so calls must keep that spelling;
         * the sample value 235 is held as text.
         */
        private String manageaarea;
        /**
         * Comma-joined in the sample, so splitting on ',' yields three parts, for example 广东省, 广州市
         * and 萝岗区. Nothing here splits or checks it.
         */
        private String manageaddress;
        private String managetype;
        /**
         * Text, "20" in the sample. Arithmetic needs an explicit parse, which throws
         * NumberFormatException on non-numeric text.
         */
        private String period;
        /**
         * Held as text with no format check, so any separators or prefixes stay as given.
         */
        private String phone;
        /**
         * regaddrdl, regaddrxl and regaddrzl are separate address parts. Nothing here joins them,
         * so callers choose the order when showing one address.
         */
        private String regaddrdl;
        private String regaddrxl;
        private String regaddrzl;
        private String starttime;
        /**
         * The sample has no storeId key, so for data shaped like it this field stays null.
         */
        private String storeId;
        private String termdate;
        /**
         * Paired with updatetime, but both are plain strings set independently, so one can be
         * filled while the other stays null.
         */
        private String updatename;
        /**
         * The sample lists both updatetime and updateTime; only the lower-case spelling has a
         * field here.
         */
        private String updatetime;
        /**
         * int; the sample's 4873582 fits, but a value above Integer.MAX_VALUE could not be held.
         */
        private int userid;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuditreason() {
            return auditreason;
        }

        public void setAuditreason(String auditreason) {
            this.auditreason = auditreason;
        }

        public String getAuditstatus() {
            return auditstatus;
        }

        public void setAuditstatus(String auditstatus) {
            this.auditstatus = auditstatus;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getElicense() {
            return elicense;
        }

        public void setElicense(String elicense) {
            this.elicense = elicense;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEsignature() {
            return esignature;
        }

        public void setEsignature(String esignature) {
            this.esignature = esignature;
        }

        public String getFzrgender() {
            return fzrgender;
        }

        public void setFzrgender(String fzrgender) {
            this.fzrgender = fzrgender;
        }

        public String getFzrname() {
            return fzrname;
        }

        public void setFzrname(String fzrname) {
            this.fzrname = fzrname;
        }

        public String getFzrpic() {
            return fzrpic;
        }

        public void setFzrpic(String fzrpic) {
            this.fzrpic = fzrpic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIdcardnegapic() {
            return idcardnegapic;
        }

        public void setIdcardnegapic(String idcardnegapic) {
            this.idcardnegapic = idcardnegapic;
        }

        public String getIdcardnum() {
            return idcardnum;
        }

        public void setIdcardnum(String idcardnum) {
            this.idcardnum = idcardnum;
        }

        public String getIdcardposipic() {
            return idcardposipic;
        }

        public void setIdcardposipic(String idcardposipic) {
            this.idcardposipic = idcardposipic;
        }

        public String getManageaarea() {
            return manageaarea;
        }

        public void setManageaarea(String manageaarea) {
            this.manageaarea = manageaarea;
        }

        public String getManageaddress() {
            return manageaddress;
        }

        public void setManageaddress(String manageaddress) {
            this.manageaddress = manageaddress;
        }

        public String getManagetype() {
            return managetype;
        }

        public void setManagetype(String managetype) {
            this.managetype = managetype;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getTermdate() {
            return termdate;
        }

        public void setTermdate(String termdate) {
            this.termdate = termdate;
        }

        public String getUpdatename() {
            return updatename;
        }

        public void setUpdatename(String updatename) {
            this.updatename = updatename;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
