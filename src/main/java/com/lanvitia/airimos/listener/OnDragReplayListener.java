/*
 * Callback that DragReplayTask invokes with the drag request's error code and description.
 */
package com.lanvitia.airimos.listener;

public interface OnDragReplayListener {
    public void onDragReplayResult(long error, String errorDesc);
}
