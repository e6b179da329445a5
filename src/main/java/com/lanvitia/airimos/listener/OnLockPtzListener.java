/*
 * Single-method callback that takes a long error code and a text description.
 */
package com.lanvitia.airimos.listener;

/**
 * 
 * 云台锁定结果回调
 * 
 */
public interface OnLockPtzListener {
    public void onLockPtzResult(long error, String errorDesc);
}
