/* Stand-in for the media player library: the SmoothStreaming media source. */
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.StreamingSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource extends StreamingSource {

    public SsMediaSource(Uri uri, DataSource.Factory manifestDataSourceFactory,
            DefaultSsChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            ExtractorMediaSource.EventListener eventListener) {
        // Ignores every argument but the URI; the library's source loads and plays the stream.
        super("SmoothStreaming", uri);
    }
}
