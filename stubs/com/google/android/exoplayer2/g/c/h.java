/*
 * Stand-in for the media player library: the HLS media source. Streaming is not part of the
 * stand-in player, so preparing it fails with a source error.
 */
package com.google.android.exoplayer2.g.c;

import android.net.Uri;
import android.os.Handler;

import com.android.providers.media.Mp4Header;

import java.io.IOException;

public final class h implements com.google.android.exoplayer2.g.k {
    private final Uri uri;

    public h(Uri uri, com.google.android.exoplayer2.j.f.a manifestDataSourceFactory, Handler eventHandler,
            com.google.android.exoplayer2.g.i.a eventListener) {
        this.uri = uri;
    }

    @Override
    public Mp4Header[] a() throws IOException {
        throw new IOException("HLS streams are not played by the stand-in: " + uri);
    }
}
