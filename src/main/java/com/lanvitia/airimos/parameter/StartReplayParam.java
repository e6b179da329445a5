/*
 * Collects the camera code, stream settings and the RecordInfo of one recording to start playback.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.RecordInfo;

public class StartReplayParam {

    private String mCameraCode = "";
    /**
     * Bitrate, frame rate and resolution are 0 after the empty constructor and are never
     * range-checked.
     */
    private int mBitrate;
    private int mFramerate;
    private int mResolution;
    /**
     * Null until supplied, and the class keeps the reference as given without reading or copying
     * the RecordInfo.
     */
    private RecordInfo mRecodeInfo;

    public StartReplayParam() {}

    public StartReplayParam(String CameraCode, int Bitrate, int Framerate,
                            int Resolution, RecordInfo RecodeInfo){

        // Assigns the code directly and the other values through setters that only store their
        // arguments, so the outcome matches direct assignment.
        this.mCameraCode = CameraCode;
        setBitrate(Bitrate);
        setFramerate(Framerate);
        setResolution(Resolution);
        setRecodeInfo(RecodeInfo);
    }

    public String getCameraCode() 
    {
        return this.mCameraCode;
    }

    public void setCameraCode(String CameraCode) 
    {
        this.mCameraCode = CameraCode;
    }

    public int getBitrate() 
    {
        return this.mBitrate;
    }

    public void setBitrate(int Bitrate) 
    {
        this.mBitrate = Bitrate;
    }

    public int getFramerate() 
    {
        return this.mFramerate;
    }

    public void setFramerate(int Framerate) 
    {
        this.mFramerate = Framerate;
    }

    public int getResolution() 
    {
        return this.mResolution;
    }

    public void setResolution(int Resolution) 
    {
        this.mResolution = Resolution;
    }

    public RecordInfo getRecodeInfo() 
    {
        return this.mRecodeInfo;
    }

    public void setRecodeInfo(RecordInfo RecodeInfo) 
    {
        this.mRecodeInfo = RecodeInfo;
    }

}
