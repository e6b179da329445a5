/*
 * Callback that takes an error code, a description and a list of protocol PresetInfo entries.
 */
package com.lanvitia.airimos.listener;

import com.lanvitia.airimos.protocol.PresetInfo;

import java.util.List;

public interface OnQueryPresetListener {
    public void onQueryPresetResult(long error, String errorDesc, List<PresetInfo> list);
}
