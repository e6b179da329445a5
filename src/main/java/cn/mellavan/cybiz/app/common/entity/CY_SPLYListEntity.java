/*
 * Holds a result as public fields with no accessors: an error message, the terminalExistFlag
 * boolean, an int total and a list of rows whose fields callers read and write directly, with no
 * null handling.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

public class CY_SPLYListEntity {

    public String errMessage;
    public boolean terminalExistFlag;
    public int total;
    public List<ListObjectBean> listObject;


    public static class ListObjectBean {

        public String createtime;
        public String destroyperson;
        public String destroytime;
        public int id;
        public String idSecKey;
        public String mdsename;
        public String mealtime;
        public String picpath;
        public String sampleholder;
        public String sampletime;
        public int userid;
    }
}
