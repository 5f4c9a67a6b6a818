/*
 * Stand-in for the media player library: the track selections, one format per renderer (null where
 * it plays none).
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public final class TrackSelectionArray {
    private final Format[] formats;

    TrackSelectionArray(Format[] formats) {
        this.formats = formats;
    }

    public Format get(int rendererIndex) {
        return formats[rendererIndex];
    }
}
