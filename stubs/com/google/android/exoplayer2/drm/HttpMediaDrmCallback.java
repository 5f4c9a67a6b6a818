/* Stand-in for the media player library: the HTTP DRM license callback. */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpMediaDrmCallback {

    public HttpMediaDrmCallback(String licenseUrl, HttpDataSource.Factory dataSourceFactory) {
    }

    public void setKeyRequestProperty(String name, String value) {
    }
}
