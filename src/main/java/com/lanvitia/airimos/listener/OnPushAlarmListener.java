/*
 * Callback that reports an outcome as a long error code and a description.
 */
package com.lanvitia.airimos.listener;

public interface OnPushAlarmListener {
    public void onPushAlarmResult(long error, String errorDesc);
}
