/*
 * Callback that reports an outcome as a long error code and a description.
 */
package com.lanvitia.airimos.listener;

public interface OnStopReplayListener {
	public void onStopReplayResult(long error, String errorDesc);
}
