/*
 * Stand-in for the media player library: the playback control view, with its visibility listener.
 */
package com.google.android.exoplayer2.ui;

public final class a {

    public interface c {
        /** The controller's visibility changed. */
        void b(int visibility);
    }
}
