/* Stand-in for the media player library: the DRM session manager interface. */
package com.google.android.exoplayer2.c;

public interface d<T> {
}
