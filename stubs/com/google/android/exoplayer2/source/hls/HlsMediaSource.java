/* Stand-in for the media player library: the HLS media source. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.StreamingSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource extends StreamingSource {

    public HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Handler eventHandler,
            ExtractorMediaSource.EventListener eventListener) {
        // Unlike the library's source, this ignores all but the URI and plays nothing.
        super("HLS", uri);
    }
}
