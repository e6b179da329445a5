package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for libVLC's LibVLC (its native library cannot load here): the engine instance that
 * media and players are made from. Its options are for the native engine and are not read.
 */
public class LibVLC {
    private boolean released;

    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
