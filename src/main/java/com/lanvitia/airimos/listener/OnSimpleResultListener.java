/*
 * Callback that takes only a boolean outcome, with no error code or description.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 操作返回成功与否回调
 * 
 */
public interface OnSimpleResultListener {
	public void onResult(boolean isSuccess);
}
