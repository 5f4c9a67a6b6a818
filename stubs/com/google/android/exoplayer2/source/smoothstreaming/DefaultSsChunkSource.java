/* Stand-in for the media player library: the SmoothStreaming chunk source, with its factory. */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
