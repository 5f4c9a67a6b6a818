/*
 * Stand-in for the media player library: the DASH media source. Streaming is not part of the
 * stand-in player, so preparing it fails with a source error.
 */
package com.google.android.exoplayer2.g.b;

import android.net.Uri;
import android.os.Handler;

import com.android.providers.media.Mp4Header;

import java.io.IOException;

public final class c implements com.google.android.exoplayer2.g.k {
    private final Uri uri;

    public c(Uri uri, com.google.android.exoplayer2.j.f.a manifestDataSourceFactory, f.a chunkSourceFactory, Handler eventHandler,
            com.google.android.exoplayer2.g.i.a eventListener) {
        this.uri = uri;
    }

    @Override
    public Mp4Header[] a() throws IOException {
        throw new IOException("DASH streams are not played by the stand-in: " + uri);
    }
}
