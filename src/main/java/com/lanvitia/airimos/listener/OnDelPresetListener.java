/*
 * Callback that DelPresetTask invokes with the preset deletion's error code and description.
 */
package com.lanvitia.airimos.listener;

public interface OnDelPresetListener {
    public void delPresetListener(long error, String errorDesc);
}
