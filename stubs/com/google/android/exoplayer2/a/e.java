/* Stand-in for the media player library: the audio listener. */
package com.google.android.exoplayer2.a;

import com.google.android.exoplayer2.m;

public interface e {
    /** The audio renderer took a new format. */
    void a(m format);
}
