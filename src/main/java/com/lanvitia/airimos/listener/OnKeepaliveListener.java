/*
 * Callback that KeepaliveTask invokes with the keepalive call's error code and description.
 */
package com.lanvitia.airimos.listener;

public interface OnKeepaliveListener {
    public void onKeepaliveResult(long error, String errorDesc);
}
