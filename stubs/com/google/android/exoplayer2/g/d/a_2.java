/* Stand-in for the media player library: the SmoothStreaming chunk source, with its factory. */
package com.google.android.exoplayer2.g.d;

public final class a_2 {

    public static final class a {
        public a(com.google.android.exoplayer2.j.f.a dataSourceFactory) {
        }
    }
}
