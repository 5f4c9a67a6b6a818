/* Stand-in for the media player library: the adaptive track selection factory. */
package com.google.android.exoplayer2.i.a;

import com.google.android.exoplayer2.j.k;

public final class a_2 {
    public a_2(k bandwidthMeter) {
    }
}
