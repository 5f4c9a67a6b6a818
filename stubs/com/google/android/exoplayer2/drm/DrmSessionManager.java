/* Stand-in for the media player library: the DRM session manager interface. */
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
