/*
 * Holds a camera code, a preset number and a description for saving a preset.
 */
package com.lanvitia.airimos.parameter;

public class SetPresetParam {
    private String mCameraCode = "";
    /**
     * Accepts any int without a range check, and is 0 after the empty constructor.
     */
    private int mPresetValue;
    /**
     * Has no default, so it is null unless passed in or set, while the camera code starts empty.
     */
    private String mPresetDesc;

    public SetPresetParam() {
    }

    public SetPresetParam(String CameraCode, int PresetValue, String PresetDesc) {
        this.mCameraCode = CameraCode;
        this.mPresetValue = PresetValue;
        this.mPresetDesc = PresetDesc;
    }

    public void setCameraCode(String CameraCode) {
        this.mCameraCode = CameraCode;
    }

    public String getCameraCode() {
        return this.mCameraCode;
    }

    public void setPresetValue(int PresetValue) {
        this.mPresetValue = PresetValue;
    }

    public int getPresetValue() {
        return this.mPresetValue;
    }

    public void setPresetDesc(String PresetDesc) {
        this.mPresetDesc = PresetDesc;
    }

    public String getPresetDesc() {
        return this.mPresetDesc;
    }
}
