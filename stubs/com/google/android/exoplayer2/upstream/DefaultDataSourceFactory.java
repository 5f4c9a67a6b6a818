/* Stand-in for the media player library: the default data source factory. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
            HttpDataSource.Factory httpDataSourceFactory) {
    }
}
