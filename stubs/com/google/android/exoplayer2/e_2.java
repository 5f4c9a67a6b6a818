/*
 * Stand-in for the media player library: the playback error. a_4 is its type: 0 source, 1
 * renderer.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public final class e_2 extends Exception {
    public final int a_4;

    public e_2(int type, Exception cause) {
        super(cause);
        this.a_4 = type;
    }

    /** The source error, for type 0. */
    public IOException a() {
        return (IOException) getCause();
    }

    /** The renderer error, for type 1. */
    public Exception b() {
        return (Exception) getCause();
    }
}
