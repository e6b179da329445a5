/*
 * Plain holder of one organisation's level, name and code, with getters and setters.
 */
package cn.mellavan.cybiz.app.common.entity;

/**
 * One organisation of the area tree: level 0 city, 1 district, 2 street.
 */
public class OrgEntity {

    /**
     * A primitive int, so a level that is never set reads as 0, the city level.
     */
    private int level;
    private String orgname;
    private String orgcode;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

}
