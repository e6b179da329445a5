/*
 * Wraps a list of Ilegal records with a success flag, a count and an error message, and parcels
 * them as a unit. writeToParcel emits the flag as a byte, then the count, the message and the
 * list. The Parcel constructor reads them back in that order and rebuilds each element through
 * Ilegal's CREATOR.
 */
package cn.mellavan.cybiz.app.common.entity.score;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ScoreDetailsListResult implements Parcelable {

    /**
     * Starts true, so isSuccess reports success unless setTerminalExistFlag(false) is called.
     */
    private boolean terminalExistFlag = true;
    private ArrayList<Ilegal> listObject = new ArrayList<>();
    private int count;
    private String errMessage;

    public ScoreDetailsListResult() {
    }

    /**
     * Returns the held list itself, not a copy, so a caller's edits change this object.
     */
    public ArrayList<Ilegal> getData() {
        return listObject;
    }

    public void setData(ArrayList<Ilegal> listObject) {
        this.listObject = listObject;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public boolean isSuccess() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the boolean as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.terminalExistFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeString(this.errMessage);
        dest.writeList(this.listObject);
    }

    protected ScoreDetailsListResult(Parcel in) {
        this.terminalExistFlag = in.readByte() != 0;
        this.count = in.readInt();
        this.errMessage = in.readString();
        // readList appends to the list it is given, so a fresh empty list is created first. Each
        // element is rebuilt by Ilegal's CREATOR, found through its class loader.
        this.listObject = new ArrayList<Ilegal>();
        in.readList(this.listObject, Ilegal.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreDetailsListResult> CREATOR = new Parcelable.Creator<ScoreDetailsListResult>() {
        @Override
        public ScoreDetailsListResult createFromParcel(Parcel source) {
            return new ScoreDetailsListResult(source);
        }

        @Override
        public ScoreDetailsListResult[] newArray(int size) {
            return new ScoreDetailsListResult[size];
        }
    };
}
