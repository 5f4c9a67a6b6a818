/* Stand-in for the media player library: a track group: the formats of one track. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.length = formats.length;
        this.formats = formats;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
