/*
 * Callback that reports an outcome as a long error code and a description.
 */
package com.lanvitia.airimos.listener;

public interface OnSetPresetListener {
    public void setPresetResult(long error, String errorDesc);
}
