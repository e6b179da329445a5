/*
 * Carries the camera code for a PTZ lock request, starting as an empty string rather than null.
 */
package com.lanvitia.airimos.parameter;

public class LockPtzParam {
    private String mCameraCode = "";

    public LockPtzParam() {}

    public LockPtzParam(String CameraCode) {
        this.mCameraCode = CameraCode;
    }
    
    public void setCameraCode(String CameraCode) {
        this.mCameraCode = CameraCode;
    }

    public String getCameraCode() {
        return this.mCameraCode;
    }

}
