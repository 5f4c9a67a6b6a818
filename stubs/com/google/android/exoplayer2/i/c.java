/* Stand-in for the media player library: the default track selector. */
package com.google.android.exoplayer2.i;

public class c extends e {
    public c(com.google.android.exoplayer2.i.a.a_2 adaptiveTrackSelectionFactory) {
    }
}
