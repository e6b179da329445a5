/*
 * Holds one scored record of twenty fields, eighteen strings and two ints, behind plain getters
 * and setters, and lets Android move it between components as a Parcelable. writeToParcel writes
 * every field in declaration order, and the Parcel constructor built through CREATOR reads them
 * back in exactly that order. Any added or removed field must be placed at the same position in
 * both methods. ScoreDetailsListResult holds a list of these records and rebuilds them through
 * this class's loader.
 */
package cn.mellavan.cybiz.app.common.entity.score;

import android.os.Parcel;
import android.os.Parcelable;

public class Ilegal implements Parcelable {

    private String enforceno1;
    private String enforceno2;
    private String ilegalpicpath;
    private String result;
    private String entname;
    private String regno;
    private String content;
    private String enforcename1;
    private String enforcename2;
    private String scoretime;
    /**
     * ilegalno, fromtype, credlevel, year, createtime, code and orgname default to empty strings.
     * The fields declared above them, and status, default to null, so callers of those getters
     * must handle null.
     */
    private String ilegalno = "";
    private String fromtype = "";
    private String credlevel = "";
    private String year = "";
    private String createtime = "";
    /**
     * totalscore and score are independent ints starting at 0; nothing in this class relates one
     * to the other.
     */
    private int totalscore;
    private int score;
    private String code = "";
    private String orgname = "";
    /**
     * status is declared last, so it is also written and read last, even though its accessors sit
     * among the others.
     */
    private String status;

    public Ilegal() {
    }

    public String getEnforceno1() {
        return enforceno1;
    }

    public void setEnforceno1(String enforceno1) {
        this.enforceno1 = enforceno1;
    }

    public String getEnforceno2() {
        return enforceno2;
    }

    public void setEnforceno2(String enforceno2) {
        this.enforceno2 = enforceno2;
    }

    public String getIlegalpicpath() {
        return ilegalpicpath;
    }

    public void setIlegalpicpath(String ilegalpicpath) {
        this.ilegalpicpath = ilegalpicpath;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnforcename1() {
        return enforcename1;
    }

    public void setEnforcename1(String enforcename1) {
        this.enforcename1 = enforcename1;
    }

    public String getEnforcename2() {
        return enforcename2;
    }

    public void setEnforcename2(String enforcename2) {
        this.enforcename2 = enforcename2;
    }

    public String getScoretime() {
        return scoretime;
    }

    public void setScoretime(String scoretime) {
        this.scoretime = scoretime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIlegalno() {
        return ilegalno;
    }

    public void setIlegalno(String ilegalno) {
        this.ilegalno = ilegalno;
    }

    public String getFromtype() {
        return fromtype;
    }

    public void setFromtype(String fromtype) {
        this.fromtype = fromtype;
    }

    public String getCredlevel() {
        return credlevel;
    }

    public void setCredlevel(String credlevel) {
        this.credlevel = credlevel;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(int totalscore) {
        this.totalscore = totalscore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enforceno1);
        dest.writeString(this.enforceno2);
        dest.writeString(this.ilegalpicpath);
        dest.writeString(this.result);
        dest.writeString(this.entname);
        dest.writeString(this.regno);
        dest.writeString(this.content);
        dest.writeString(this.enforcename1);
        dest.writeString(this.enforcename2);
        dest.writeString(this.scoretime);
        dest.writeString(this.ilegalno);
        dest.writeString(this.fromtype);
        dest.writeString(this.credlevel);
        dest.writeString(this.year);
        dest.writeString(this.createtime);
        dest.writeInt(this.totalscore);
        dest.writeInt(this.score);
        dest.writeString(this.code);
        dest.writeString(this.orgname);
        dest.writeString(this.status);
    }

    /**
     * Reads in the same order writeToParcel writes. A mismatch in position or type silently shifts
     * every later value. Values read here replace the field initializers, so a record written with
     * null ilegalno comes back with null.
     */
    protected Ilegal(Parcel in) {
        this.enforceno1 = in.readString();
        this.enforceno2 = in.readString();
        this.ilegalpicpath = in.readString();
        this.result = in.readString();
        this.entname = in.readString();
        this.regno = in.readString();
        this.content = in.readString();
        this.enforcename1 = in.readString();
        this.enforcename2 = in.readString();
        this.scoretime = in.readString();
        this.ilegalno = in.readString();
        this.fromtype = in.readString();
        this.credlevel = in.readString();
        this.year = in.readString();
        this.createtime = in.readString();
        this.totalscore = in.readInt();
        this.score = in.readInt();
        this.code = in.readString();
        this.orgname = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name when it unparcels an Ilegal, including
     * each element that ScoreDetailsListResult reads from its list. newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<Ilegal> CREATOR = new Parcelable.Creator<Ilegal>() {
        @Override
        public Ilegal createFromParcel(Parcel source) {
            return new Ilegal(source);
        }

        @Override
        public Ilegal[] newArray(int size) {
            return new Ilegal[size];
        }
    };
}
