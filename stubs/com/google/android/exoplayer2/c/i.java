/*
 * Stand-in for the media player library: the HTTP DRM license callback. It keeps the license URL
 * and the key request properties.
 */
package com.google.android.exoplayer2.c;

import com.google.android.exoplayer2.j.q;

import java.util.HashMap;
import java.util.Map;

public final class i {
    private final String licenseUrl;
    private final Map<String, String> keyRequestProperties = new HashMap<>();

    public i(String licenseUrl, q.b dataSourceFactory) {
        this.licenseUrl = licenseUrl;
    }

    /** Sets a key request property. */
    public void a(String name, String value) {
        keyRequestProperties.put(name, value);
    }
}
