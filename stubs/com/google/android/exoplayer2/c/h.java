/*
 * Stand-in for the media player library: the framework DRM. It opens android.media.MediaDrm for the
 * scheme to learn whether the device can use it.
 */
package com.google.android.exoplayer2.c;

import android.media.MediaDrm;

import java.util.UUID;

public final class h {
    private h() {
    }

    /** The device's DRM for the scheme; throws with reason 1 when the device lacks the scheme, else 2. */
    public static h a(UUID uuid) throws l {
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new l(1, null);
        }
        try {
            new MediaDrm(uuid).close();
            return new h();
        } catch (Exception e) {
            throw new l(2, e);
        }
    }
}
