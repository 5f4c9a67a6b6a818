/* Stand-in for the media player library: a track group: the formats of one track. */
package com.google.android.exoplayer2.g;

import com.google.android.exoplayer2.m;

public final class q {
    /** The number of formats. */
    public final int a;
    private final m[] formats;

    public q(m... formats) {
        this.a = formats.length;
        this.formats = formats;
    }

    public m a(int index) {
        return formats[index];
    }
}
