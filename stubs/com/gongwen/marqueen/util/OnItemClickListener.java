package com.gongwen.marqueen.util;

import android.view.View;

/**
 * Stand-in for gongwen's MarqueeView: called with the tapped item's view, data and position.
 */
public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
