/* Stand-in for the media player library: the HLS media source. */
package com.google.android.exoplayer2.g.c;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.StreamingSource;
import com.google.android.exoplayer2.g.i;
import com.google.android.exoplayer2.j.f;

public final class h extends StreamingSource {

    public h(Uri uri, f.a manifestDataSourceFactory, Handler eventHandler, i.a eventListener) {
        super("HLS", uri);
    }
}
