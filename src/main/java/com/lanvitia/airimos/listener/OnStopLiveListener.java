/*
 * Callback that takes a long error code and an error description string.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 停止播放结果回调
 * 
 */
public interface OnStopLiveListener {
	public void onStopLiveResult(long error, String errorDesc);
}
