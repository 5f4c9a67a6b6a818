/*
 * Stand-in for the media player library: the renderers factory. The stand-in player has a video,
 * an audio and a text renderer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.c.d;
import com.google.android.exoplayer2.c.g;

public class d_2 {
    /** The renderers' track types, in order: video 2, audio 1, text 3. */
    final int[] rendererTypes = {2, 1, 3};

    public d_2(Context context, d<g> drmSessionManager, int extensionRendererMode) {
    }
}
