/* Stand-in for the media player library: the DASH chunk source, with its factory. */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
