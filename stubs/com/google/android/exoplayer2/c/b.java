/* Stand-in for the media player library: the DRM session manager's event listener. */
package com.google.android.exoplayer2.c;

public interface b {
}
