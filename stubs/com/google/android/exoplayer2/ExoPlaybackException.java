/*
 * Stand-in for the media player library: the playback error, of a source or of a renderer.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    public final int type;

    public ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    public IOException getSourceException() {
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        return (Exception) getCause();
    }
}
