/*
 * Single-method callback that takes a numeric error code and its text description.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 登录结果回调
 * 
 */
public interface OnLoginListener {
    public void onLoginResult(long error, String errorDesc);
}
