/*
 * Callback that takes an error code, a description and a play session string.
 */
package com.lanvitia.airimos.listener;

public interface OnStartReplayListener {
	public void onStartReplayResult(long error, String errorDesc, String playSession);
}
