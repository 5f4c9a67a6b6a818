/* Stand-in for the media player library: the video listener. */
package com.google.android.exoplayer2;

public interface r {

    interface a {
        /** The video renderer took a new format. */
        void a(m format);
    }
}
