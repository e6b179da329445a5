/*
 * Callback that reports an outcome as a long error code and a description.
 */
package com.lanvitia.airimos.listener;

public interface OnUsePresetListener {
    public void usePresetResult(long error, String errorDesc);
}
