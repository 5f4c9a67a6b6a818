/* Stand-in for the media player library: the SmoothStreaming media source. */
package com.google.android.exoplayer2.g.d;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.StreamingSource;
import com.google.android.exoplayer2.g.i;
import com.google.android.exoplayer2.j.f;

public final class d extends StreamingSource {

    public d(Uri uri, f.a manifestDataSourceFactory, a_2.a chunkSourceFactory, Handler eventHandler, i.a eventListener) {
        super("SmoothStreaming", uri);
    }
}
