/* Stand-in for the media player library: the DASH media source. */
package com.google.android.exoplayer2.g.b;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.StreamingSource;
import com.google.android.exoplayer2.g.i;
import com.google.android.exoplayer2.j.f;

public final class c extends StreamingSource {

    public c(Uri uri, f.a manifestDataSourceFactory, com.google.android.exoplayer2.g.b.f.a chunkSourceFactory,
            Handler eventHandler, i.a eventListener) {
        super("DASH", uri);
    }
}
