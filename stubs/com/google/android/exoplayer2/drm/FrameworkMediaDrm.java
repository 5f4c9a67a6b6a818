/*
 * Stand-in for the media player library: the framework DRM. It opens android.media.MediaDrm for the
 * scheme to learn whether the device can use it.
 */
package com.google.android.exoplayer2.drm;

import android.media.MediaDrm;

import java.util.UUID;

public final class FrameworkMediaDrm {

    private FrameworkMediaDrm() {
    }

    /** The device's DRM for the scheme, or the reason it has none. */
    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, null);
        }
        try {
            new MediaDrm(uuid).close();
            return new FrameworkMediaDrm();
        } catch (Exception e) {
            throw new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e);
        }
    }
}
