/* Stand-in for the media player library: the DASH media source. */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.StreamingSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends StreamingSource {

    public DashMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory,
            DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            ExtractorMediaSource.EventListener eventListener) {
        // Ignores every argument but the URI; the library's source loads and plays the stream.
        super("DASH", uri);
    }
}
