/*
 * A plain mutable holder that starts with error 0, no description and no result object until the
 * setters change these fields.
 */
package com.lanvitia.airimos.result;

/**
 * 任务执行结果：错误码（0为成功）、错误描述和任务返回的对象
 */
public class TaskResult {
    /**
     * Starts at 0, so a result whose error is never set reads as success.
     */
    private long mError = 0L;
    private String mErrorDesc;
    private Object mResultObj;

    public long getError() {
        return mError;
    }

    public void setError(long error) {
        this.mError = error;
    }

    public String getErrorDesc() {
        return mErrorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.mErrorDesc = errorDesc;
    }

    public Object getResultObj() {
        return mResultObj;
    }

    public void setResultObj(Object resultObj) {
        this.mResultObj = resultObj;
    }
}
