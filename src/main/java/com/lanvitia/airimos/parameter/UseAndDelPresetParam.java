/*
 * Carries the camera code and preset number that UsePresetTask reads through the two getters when
 * it recalls a preset.
 */
package com.lanvitia.airimos.parameter;

public class UseAndDelPresetParam {

    private String mCameraCode = "";
    /**
     * 0 after the empty constructor, and any int is accepted.
     */
    private int mPresetValue;

    public UseAndDelPresetParam(){}

    public UseAndDelPresetParam(String CameraCode, int PresetValue){
        this.mCameraCode = CameraCode;
        this.mPresetValue = PresetValue;
    }

    public void setCameraCode(String CameraCode) 
    {
        this.mCameraCode = CameraCode;
    }

    public void setPresetValue(int PresetValue) 
    {
        this.mPresetValue = PresetValue;
    }

    public String getCameraCode() 
    {
        return this.mCameraCode;
    }

    public int getPresetValue() 
    {
        return this.mPresetValue;
    }
}
