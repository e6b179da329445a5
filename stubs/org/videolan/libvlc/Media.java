package org.videolan.libvlc;

import android.net.Uri;

/**
 * Stand-in for libVLC's Media: the stream a player plays.
 */
public class Media {
    private final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Drops the caller's reference; a player that was given the media keeps it.
     */
    public void release() {
    }
}
