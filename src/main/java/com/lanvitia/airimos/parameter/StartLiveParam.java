/*
 * Collects the camera code and stream settings for starting live video: bitrate, frame rate,
 * resolution, and whether to use a second stream.
 */
package com.lanvitia.airimos.parameter;

public class StartLiveParam {
    private String mCameraCode = "";
    private int mBitrate;
    private int mFramerate;
    /**
     * A plain int code, and nothing here maps it to a width and height.
     */
    private int mResolution;
    /**
     * A boxed Boolean, so it is null after the empty constructor, and unboxing it to boolean would
     * then throw.
     */
    private Boolean mUseSecondStream;

    public StartLiveParam() {}

    public StartLiveParam(String CameraCode, int Bitrate, int Framerate,
                          int Resolution, Boolean IsSecondStream){

        // The camera code is assigned directly while the other four values go through their
        // setters. The setters only store the value, so both paths give the same result.
        this.mCameraCode = CameraCode;
        setBitrate(Bitrate);
        setFramerate(Framerate);
        setResolution(Resolution);
        setUseSecondStream(IsSecondStream);
    }
    
    public String getCameraCode(){
        return this.mCameraCode;
    }
    
    public void setCameraCode(String CameraCode){
        this.mCameraCode = CameraCode;
    }

    public int getBitrate(){
        return this.mBitrate;
    }
    
    public void setBitrate(int Bitrate){
        this.mBitrate = Bitrate;
    }
    
    public int getFramerate(){
        return this.mFramerate;
    }
    
    public void setFramerate(int Framerate){
        this.mFramerate = Framerate;
    }
    
    public int getResolution(){
        return this.mResolution;
    }
    
    public void setResolution(int Resolution){
        mResolution = Resolution;
    }
    
    public Boolean getUseSecondStream(){
        return this.mUseSecondStream;
    }
    
    public void setUseSecondStream(Boolean IsSecondStream){
        this.mUseSecondStream = IsSecondStream;
    }
}
