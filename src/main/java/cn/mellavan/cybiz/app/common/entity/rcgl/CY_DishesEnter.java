/*
 * Mutable holder for one dish request body, filled through setters and then serialized; it has no
 * logic of its own.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

/**
 * A dish as sent (serialized to json) to the add-dishes address: optype 1 adds, 2 edits and 3
 * deletes it.
 */
public class CY_DishesEnter {
    /**
     * id and userid are primitives and read 0 until set, so an unset id cannot be told apart from
     * an id of 0.
     */
    private int id;
    private int userid;
    /**
     * Boxed, unlike id, so typeid and price stay null when not set and go out as null or absent,
     * depending on the serializer.
     */
    private Integer typeid;
    private String name;
    private String picpath;
    /**
     * A number here, while CY_DishesResult.DataBean.ChildrenBean keeps price as text, so copying a
     * listed dish into this object needs a parse such as Double.parseDouble, which throws on null
     * or non-numeric text.
     */
    private Double price;
    private String cpstatus;
    private String remarks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public void setTypeid(Integer typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCpstatus() {
        return cpstatus;
    }

    public void setCpstatus(String cpstatus) {
        this.cpstatus = cpstatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
