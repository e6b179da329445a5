/*
 * Holds one row with the same public fields as CY_SPLYListEntity's rows, as a single listObject
 * next to the error message and flag; there are no accessors, so callers set the fields directly.
 */
package cn.mellavan.cybiz.app.common.entity;

public class CY_SPLYUpdateEntity {

    public String errMessage;
    public ListObjectBean listObject;
    public boolean terminalExistFlag;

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
