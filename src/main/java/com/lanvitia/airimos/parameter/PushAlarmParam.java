/*
 * Bundles the camera code, alarm type and description for pushing an alarm. Unlike most parameter
 * classes here, the camera code has no empty-string default, so the empty constructor leaves it
 * null.
 */
package com.lanvitia.airimos.parameter;

public class PushAlarmParam {
    private String mCameraCode;
    private int mAlarmType;
    private String mAlarmDesc;

    public PushAlarmParam() {
    }

    public PushAlarmParam(String CameraCode, int AlarmType, String AlarmDesc){
        this.mCameraCode = CameraCode;
        this.mAlarmType = AlarmType;
        this.mAlarmDesc = AlarmDesc;
    }
    
    public void setCameraCode(String CameraCode){
        this.mCameraCode = CameraCode;
    }
    
    public String getCameraCode(){
        return this.mCameraCode;
    }
    
    public void setAlarmType(int AlarmType){
        this.mAlarmType = AlarmType;
    }
    
    public int getAlarmType(){
        return this.mAlarmType;
    }
    
    public void setAlarmDesc(String AlarmDesc){
        this.mAlarmDesc = AlarmDesc;
    }
    
    public String getAlarmDesc(){
        return this.mAlarmDesc;
    }
}
