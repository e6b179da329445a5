package io.vov.vitamio;

import android.content.Context;

/**
 * Stand-in for Vitamio's library loader. The stand-in player needs no native decoder, so it is
 * always ready.
 */
public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
