/* Stand-in for the media player library: the framework media crypto type. */
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
