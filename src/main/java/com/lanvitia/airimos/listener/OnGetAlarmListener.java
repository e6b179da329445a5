/*
 * Callback that GetAlarmMessageTask invokes with an error code, its description and the converted
 * alarm list.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.AlarmInfo;

import java.util.List;

/**
 * 
 * 返回回调
 * 
 */
public interface OnGetAlarmListener {
    public void onGetAlarmResult(long error, String errorDesc, List<AlarmInfo> list);
}
