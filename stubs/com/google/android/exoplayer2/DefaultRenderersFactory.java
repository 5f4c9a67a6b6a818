/*
 * Stand-in for the media player library: the renderers factory. The stand-in player has a video,
 * an audio and a text renderer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    /** The renderers' track types, in order. */
    final int[] rendererTypes = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    public DefaultRenderersFactory(Context context, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
            int extensionRendererMode) {
    }
}
