/* Stand-in for the media player library: the default data source factory. */
package com.google.android.exoplayer2.j;

import android.content.Context;

public final class m implements f.a {
    public m(Context context, k bandwidthMeter, q.b httpDataSourceFactory) {
    }
}
