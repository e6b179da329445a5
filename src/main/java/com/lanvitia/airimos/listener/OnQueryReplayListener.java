/*
 * Callback that takes an error code, a description and a list of RecordInfo entries.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.obj.RecordInfo;

import java.util.List;

public interface OnQueryReplayListener {
    public void onQueryReplayResult(long error, String errorDesc, List<RecordInfo> recordInfoList);
}
