/*
 * Callback that reports a command outcome as an error code and a description.
 */
package com.lanvitia.airimos.listener;

public interface OnPtzCommandListener {
    public void onPtzCommandResult(long error, String errorDesc);
}
