/*
 * Stand-in for the media player library: the default DRM session manager. The stand-in player plays
 * no protected content, so no session is ever opened.
 */
package com.google.android.exoplayer2.c;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class a<T> implements d<T> {
    public a(UUID uuid, h mediaDrm, i callback, HashMap<String, String> optionalKeyRequestParameters,
            Handler eventHandler, b eventListener) {
    }
}
