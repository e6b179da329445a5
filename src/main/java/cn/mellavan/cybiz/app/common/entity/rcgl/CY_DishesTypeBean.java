/*
 * Mutable, Serializable holder for one dish type with id, name, owner userid and remarks; it has
 * no logic.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.io.Serializable;

/**
 * One dish type of a business. id stays null for a type not saved yet.
 */
public class CY_DishesTypeBean implements Serializable {

    /**
     * All fields are boxed, so any of them may be null after parsing, and unboxing id or userid
     * into an int throws NullPointerException when it is null.
     */
    private Integer id;
    private String name;
    private Integer userid;
    private String remarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
