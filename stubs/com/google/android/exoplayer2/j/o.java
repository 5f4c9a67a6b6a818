/* Stand-in for the media player library: the default HTTP data source factory. */
package com.google.android.exoplayer2.j;

public final class o implements q.b {
    public o(String userAgent, k bandwidthMeter) {
    }
}
