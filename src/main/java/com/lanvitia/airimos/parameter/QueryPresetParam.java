/*
 * Pairs a camera code with a QueryCondition for a preset query. The code defaults to an empty
 * string, but the condition stays null unless supplied.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

public class QueryPresetParam {
    private String mCameraCode = "";
    private QueryCondition mQueryCondition;
    
    public QueryPresetParam() {}

    /**
     * Both arguments are stored as passed, so a null here replaces the empty-string default.
     */
    public QueryPresetParam(String CameraCode, QueryCondition QueryCondition) {
        this.mCameraCode = CameraCode;
        this.mQueryCondition = QueryCondition;
    }
    
    public String getCameraCode() {
        return mCameraCode;
    }
    
    public void setCameraCode(String mCameraCode) {
        this.mCameraCode = mCameraCode;
    }
    
    public QueryCondition getQueryCondition() {
        return mQueryCondition;
    }
    
    public void setQueryCondition(QueryCondition mQueryCondition) {
        this.mQueryCondition = mQueryCondition;
    }
}
