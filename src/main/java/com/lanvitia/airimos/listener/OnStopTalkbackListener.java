/*
 * Callback that takes a long error code and its text description.
 */
package com.lanvitia.airimos.listener;

public interface OnStopTalkbackListener {
	public void onStopTalkbackResult(long error, String errorDesc);
}
