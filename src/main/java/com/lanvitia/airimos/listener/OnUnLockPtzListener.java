/*
 * Single-method callback that takes an error code and a description string.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 解锁云台结果回调
 * 
 */
public interface OnUnLockPtzListener {
    public void onUnLockPtzResult(long error, String errorDesc);
}
