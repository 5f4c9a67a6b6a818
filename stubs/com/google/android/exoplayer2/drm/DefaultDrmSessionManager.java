/*
 * Stand-in for the media player library: the default DRM session manager. The stand-in player plays
 * no protected content, so no session is ever opened.
 */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public final class DefaultDrmSessionManager<T> implements DrmSessionManager<T> {

    public DefaultDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener) {
    }

    public interface EventListener {
    }
}
