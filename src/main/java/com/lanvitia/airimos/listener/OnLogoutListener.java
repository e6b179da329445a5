/*
 * Callback that takes a long error code and an error description string.
 */
package com.lanvitia.airimos.listener;

public interface OnLogoutListener {
    public void onLogoutResult(long error, String errorDesc);
}
