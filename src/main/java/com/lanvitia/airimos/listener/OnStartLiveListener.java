/*
 * Callback that takes an error code, a description and a play session string.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 开始播放结果回调
 * 
 */
public interface OnStartLiveListener {
	public void onStartLiveResult(long error, String errorDesc, String playSession);
}
