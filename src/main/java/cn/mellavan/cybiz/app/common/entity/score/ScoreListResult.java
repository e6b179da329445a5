/*
 * Wraps a list of Enterinfo records with a success flag, an int code and a message, and parcels
 * them as one unit. The byte flag, the code, the message and the list are written and read back in
 * that fixed order. The message getter turns a null message into an empty string.
 */
package cn.mellavan.cybiz.app.common.entity.score;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ScoreListResult implements Parcelable {

    /**
     * Starts true; this class has no setter for it, so only a value read from a Parcel can make
     * isSuccess return false.
     */
    private boolean terminalExistFlag = true;
    private ArrayList<Enterinfo> listObject = new ArrayList<>();
    private int code;
    private String errMessage;

    public ScoreListResult() {
    }

    public boolean isSuccess() {
        return terminalExistFlag;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        // Returns an empty string instead of null, so callers can show the message without a null
        // check.
        return errMessage == null ? "" : errMessage;
    }

    public void setMessage(String message) {
        this.errMessage = message;
    }

    public ArrayList<Enterinfo> getData() {
        return listObject;
    }

    public void setData(ArrayList<Enterinfo> data) {
        this.listObject = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte flag 1 or 0, then code, message and list. The Parcel constructor must read them in
        // this same order.
        dest.writeByte(this.terminalExistFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.errMessage);
        dest.writeList(this.listObject);
    }

    protected ScoreListResult(Parcel in) {
        this.terminalExistFlag = in.readByte() != 0;
        this.code = in.readInt();
        this.errMessage = in.readString();
        // readList appends into the list it is given, so a new empty list is created first.
        this.listObject = new ArrayList<Enterinfo>();
        in.readList(this.listObject, City.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreListResult> CREATOR = new Parcelable.Creator<ScoreListResult>() {
        @Override
        public ScoreListResult createFromParcel(Parcel source) {
            return new ScoreListResult(source);
        }

        @Override
        public ScoreListResult[] newArray(int size) {
            return new ScoreListResult[size];
        }
    };
}
