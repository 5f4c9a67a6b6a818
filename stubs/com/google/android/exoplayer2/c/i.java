/* Stand-in for the media player library: the HTTP DRM license callback. */
package com.google.android.exoplayer2.c;

import com.google.android.exoplayer2.j.q;

public final class i {
    public i(String licenseUrl, q.b dataSourceFactory) {
    }

    /** Sets a key request property. */
    public void a(String name, String value) {
    }
}
