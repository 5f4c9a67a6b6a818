/*
 * Stand-in for the media player library: the track selections, one format per renderer (null where
 * it plays none).
 */
package com.google.android.exoplayer2.i;

import com.google.android.exoplayer2.m;

public final class h {
    private final m[] formats;

    h(m[] formats) {
        this.formats = formats;
    }

    public m a(int rendererIndex) {
        return formats[rendererIndex];
    }
}
