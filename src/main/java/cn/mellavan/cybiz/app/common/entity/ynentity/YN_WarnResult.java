/*
 * Parsed warning-list answer: a terminalExistFlag, an errMessage and a list of DataBean warnings.
 * DataBean implements Parcelable by writing its eight fields in a fixed order in writeToParcel and
 * reading them back in that same order in its Parcel constructor. CREATOR calls that constructor
 * when Android rebuilds the object from an Intent extra or a Bundle.
 */
package cn.mellavan.cybiz.app.common.entity.ynentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Remote warnings of the business (YN_WARN_URL). A warning is handed to RemoteWarningDetailActivity
 * as the Parcelable "warninfo" extra; status "1" means rectified, and pictures holds the
 * rectification pictures, comma separated.
 */
public class YN_WarnResult {

    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * Null when the answer has no list.
     */
    private List<DataBean> data;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private int id;
        private String created;
        private String msg;
        private String picpath;
        private String videoid;
        private String type;
        private String status;
        /**
         * Kept as received text; splitting it is left to the caller, which must also handle null.
         */
        private String pictures;

        /**
         * No-argument constructor for building a bean field by field, apart from the Parcel path.
         */
        public DataBean() {
        }

        /**
         * Reads must match writeToParcel exactly: one int, then seven strings in the order
         * created, msg, picpath, videoid, type, status, pictures. Adding a field or swapping two
         * lines on only one side shifts every later value into the wrong field, with no error
         * while the types still match.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            created = in.readString();
            msg = in.readString();
            picpath = in.readString();
            videoid = in.readString();
            type = in.readString();
            status = in.readString();
            pictures = in.readString();
        }

        /**
         * Parcel.writeString accepts null and readString returns it as null, so null fields
         * survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(created);
            dest.writeString(msg);
            dest.writeString(picpath);
            dest.writeString(videoid);
            dest.writeString(type);
            dest.writeString(status);
            dest.writeString(pictures);
        }

        /**
         * 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static field by the name CREATOR to unparcel the class;
         * renaming or removing it makes reading the extra fail.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Used when an array of beans is unparcelled; it returns empty slots that the
                // framework then fills.
                return new DataBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getPicpath() {
            return picpath;
        }

        public void setPicpath(String picpath) {
            this.picpath = picpath;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }
    }
}
