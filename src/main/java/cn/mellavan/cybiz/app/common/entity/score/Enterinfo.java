/*
 * Holds one record of enterprise details and scores in string and int fields behind plain getters
 * and setters, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * all seventeen fields in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two sequences must always be edited together.
 * ScoreListResult carries a list of these records.
 */
package cn.mellavan.cybiz.app.common.entity.score;

import android.os.Parcel;
import android.os.Parcelable;

public class Enterinfo implements Parcelable {
    /**
     * addr, credlevel, entname and regno start as empty strings, so their getters return non-null
     * on an object built with the no-arg constructor until a setter stores null. The other strings
     * start as null and the ints as 0.
     */
    private String addr = "";
    private String auditdate;
    private String createtime;
    private String credlevel = "";
    private String entname = "";
    private String enttype;
    private String fzr;
    private int id;
    private String idSecKey;
    private String linkman;
    private String linktel;
    private String localadm;
    private String phone;
    private String regno = "";
    private int score;
    private int tb;
    private int userid;

    /**
     * No-arg constructor for objects filled through setters; it keeps the empty-string defaults
     * above.
     */
    public Enterinfo() {
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAuditdate() {
        return auditdate;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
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

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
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

    public String getLocaladm() {
        return localadm;
    }

    public void setLocaladm(String localadm) {
        this.localadm = localadm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTb() {
        return tb;
    }

    public void setTb(int tb) {
        this.tb = tb;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeString(this.auditdate);
        dest.writeString(this.createtime);
        dest.writeString(this.credlevel);
        dest.writeString(this.entname);
        dest.writeString(this.enttype);
        dest.writeString(this.fzr);
        dest.writeInt(this.id);
        dest.writeString(this.idSecKey);
        dest.writeString(this.linkman);
        dest.writeString(this.linktel);
        dest.writeString(this.localadm);
        dest.writeString(this.phone);
        dest.writeString(this.regno);
        dest.writeInt(this.score);
        dest.writeInt(this.tb);
        dest.writeInt(this.userid);
    }

    /**
     * Mirrors writeToParcel step by step. Reading a string where an int was written, or the
     * reverse, shifts every later field and corrupts the rest of the record. The field
     * initializers run first, but this constructor overwrites each of them.
     */
    protected Enterinfo(Parcel in) {
        this.addr = in.readString();
        this.auditdate = in.readString();
        this.createtime = in.readString();
        this.credlevel = in.readString();
        this.entname = in.readString();
        this.enttype = in.readString();
        this.fzr = in.readString();
        this.id = in.readInt();
        this.idSecKey = in.readString();
        this.linkman = in.readString();
        this.linktel = in.readString();
        this.localadm = in.readString();
        this.phone = in.readString();
        this.regno = in.readString();
        this.score = in.readInt();
        this.tb = in.readInt();
        this.userid = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances, for example
     * while reading a list of Enterinfo from a Parcel. newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Parcelable.Creator<Enterinfo> CREATOR = new Parcelable.Creator<Enterinfo>() {
        @Override
        public Enterinfo createFromParcel(Parcel source) {
            return new Enterinfo(source);
        }

        @Override
        public Enterinfo[] newArray(int size) {
            return new Enterinfo[size];
        }
    };
}
