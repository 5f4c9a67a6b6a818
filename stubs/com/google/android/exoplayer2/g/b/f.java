/* Stand-in for the media player library: the DASH chunk source, with its factory. */
package com.google.android.exoplayer2.g.b;

public final class f {

    public static final class a {
        public a(com.google.android.exoplayer2.j.f.a dataSourceFactory) {
        }
    }
}
