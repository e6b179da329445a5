/*
 * Holds a result with an error message, a flag and a list of DataBean records. It uses public
 * fields with no accessors, so any code can read or replace each value directly, and unset fields
 * keep Java's defaults.
 */
package cn.mellavan.cybiz.app.common.entity.gsentity;

import java.util.List;

public class GS_ComplainResult {

    public String errMessage;
    public boolean flag;
    public List<DataBean> data;

    public static class DataBean {

        public String addr;
        public String admcode;
        public String createtime;
        public String deviceid;
        public String dealtime;
        public String dealinfo;
        public String name;
        public int id;
        public String idSecKey;
        public String status;
        public String username;
        public String phone;
        public int reguserid;
        public int userid;
        public String picpath;
        public String question;
    }
}
