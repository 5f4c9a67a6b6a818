/*
 * Supplies the factories the player reads media through; both factories share the caller's
 * bandwidth meter.
 */
package com.rentario.videoplayer2019;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * The application: it makes the data source factories that the player reads media through.
 */
public class play_DemoApplication extends Application {

    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // The default factory serves local and content sources itself and hands network URIs to
        // the HTTP factory built below.
        return new DefaultDataSourceFactory(this, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // The package name is sent as the user agent.
        return new DefaultHttpDataSourceFactory(getPackageName(), bandwidthMeter);
    }
}
