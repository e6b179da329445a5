/*
 * Describes a recording search on one camera between a begin time and an end time, both kept as
 * strings, plus a QueryCondition.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

public class QueryReplayParam {
    private String mCameraCode = "";
    /**
     * Both times start as empty strings and are never parsed or compared, so an end earlier than
     * the begin is stored unchanged.
     */
    private String mBeginTime = "";
    private String mEndTime = "";
    private QueryCondition mQueryCond;

    public QueryReplayParam() {}
    
    public QueryReplayParam(String CameraCode, String BeginTime, String EndTime, QueryCondition QueryCond){
        this.mCameraCode = CameraCode;
        this.mBeginTime = BeginTime;
        this.mEndTime = EndTime;
        this.mQueryCond = QueryCond;
    }
    
    public String getCameraCode() {
        return this.mCameraCode;
    }
    
    public void setCameraCode(String CameraCode){
        this.mCameraCode = CameraCode;
    }
    
    public String getBeginTime(){
        return this.mBeginTime;
    }
    
    public void setBeginTime(String BeginTime){
        this.mBeginTime = BeginTime;
    }
    
    public String getEndTime(){
        return this.mEndTime;
    }
    
    public void setEndTime(String EndTime){
        this.mEndTime = EndTime;
    }
    
    /**
     * Exposes the mQueryCond field under the name getQueryCondition and returns the same reference
     * that was set.
     */
    public QueryCondition getQueryCondition(){
        return this.mQueryCond;
    }
    
    public void setQueryCondition(QueryCondition Cond){
        this.mQueryCond = Cond;
    }
}
