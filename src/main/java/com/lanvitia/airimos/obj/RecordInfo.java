package com.lanvitia.airimos.obj;

/**
 * One recorded file of a camera, as the replay query lists it and the replay start takes it.
 */
public class RecordInfo {
    /**
     * The no-argument constructor leaves all three fields null until the setters fill them.
     */
    private String mFileName;
    private String mBeginTime;
    private String mEndTime;

    public RecordInfo() {}

    /**
     * Values are stored as given; the times stay strings and are neither parsed nor checked.
     */
    public RecordInfo(String FileName, String BeginTime, String EndTime) {
        this.mFileName = FileName;
        this.mBeginTime = BeginTime;
        this.mEndTime = EndTime;
    }

    public String getFileName() {
        return this.mFileName;
    }

    public void setFileName(String FileName) {
        this.mFileName = FileName;
    }

    public String getBeginTime() {
        return this.mBeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.mBeginTime = BeginTime;
    }

    public String getEndTime() {
        return this.mEndTime;
    }

    public void setEndTime(String EndTime) {
        this.mEndTime = EndTime;
    }
}
