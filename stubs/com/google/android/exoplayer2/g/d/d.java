/*
 * Stand-in for the media player library: the SmoothStreaming media source. Streaming is not part of the
 * stand-in player, so preparing it fails with a source error.
 */
package com.google.android.exoplayer2.g.d;

import android.net.Uri;
import android.os.Handler;

import com.android.providers.media.Mp4Header;

import java.io.IOException;

public final class d implements com.google.android.exoplayer2.g.k {
    private final Uri uri;

    public d(Uri uri, com.google.android.exoplayer2.j.f.a manifestDataSourceFactory, a_2.a chunkSourceFactory, Handler eventHandler,
            com.google.android.exoplayer2.g.i.a eventListener) {
        this.uri = uri;
    }

    @Override
    public Mp4Header[] a() throws IOException {
        throw new IOException("SmoothStreaming streams are not played by the stand-in: " + uri);
    }
}
