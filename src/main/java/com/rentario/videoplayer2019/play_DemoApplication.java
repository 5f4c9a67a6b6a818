package com.rentario.videoplayer2019;

import android.app.Application;

import com.google.android.exoplayer2.j.f;
import com.google.android.exoplayer2.j.k;
import com.google.android.exoplayer2.j.m;
import com.google.android.exoplayer2.j.o;
import com.google.android.exoplayer2.j.q;

/**
 * The application: it makes the data source factories that the player reads media through.
 */
public class play_DemoApplication extends Application {

    public f.a buildDataSourceFactory(k bandwidthMeter) {
        return new m(this, bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter));
    }

    public q.b buildHttpDataSourceFactory(k bandwidthMeter) {
        return new o(getPackageName(), bandwidthMeter);
    }
}
