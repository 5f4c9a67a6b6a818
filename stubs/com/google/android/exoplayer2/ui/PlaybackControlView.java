/*
 * Stand-in for the media player library: the playback control view's visibility listener.
 */
package com.google.android.exoplayer2.ui;

public final class PlaybackControlView {

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
