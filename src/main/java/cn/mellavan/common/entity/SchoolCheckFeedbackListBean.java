/*
 * Carries one feedback record as public String fields, including id-like and numeric-looking ones,
 * that code reads and writes directly with no accessors; it is Serializable with the default
 * computed serialVersionUID.
 */
package cn.mellavan.common.entity;

import java.io.Serializable;

public class SchoolCheckFeedbackListBean implements Serializable {

    public String feedback;
    public String feedbacknum;
    public String feedbackpic;
    public String audittime;
    public String reviewer;
    public String linktype;
    public String review;
    public String reviewtime;
    public String id;
    public String idSecKey;
    public String reviewpic;
    public String reviewstatus;
    public String orgname;
    public String spentreviewid;
    public String fkzt;
    public String reformtime;
    public String userid;

}
