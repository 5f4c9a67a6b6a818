/*
 * Stand-in for the media player library: the base of its streaming media sources (DASH, HLS,
 * SmoothStreaming). Streaming is not part of the stand-in player, so preparing one fails with a
 * source error.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.android.providers.media.Mp4Header;

import java.io.IOException;

public abstract class StreamingSource implements MediaSource {
    private final String kind;
    private final Uri uri;

    protected StreamingSource(String kind, Uri uri) {
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public Mp4Header[] readWindows() throws IOException {
        throw new IOException(kind + " streams are not played by the stand-in: " + uri);
    }
}
