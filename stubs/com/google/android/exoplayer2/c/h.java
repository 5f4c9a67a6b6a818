/* Stand-in for the media player library: the framework DRM, handed on to android.media.MediaDrm. */
package com.google.android.exoplayer2.c;

import android.media.MediaDrm;

import java.util.UUID;

public final class h {
    private final MediaDrm mediaDrm;

    private h(MediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    /** The device's DRM for the scheme; throws with reason 1 when the device lacks the scheme, else 2. */
    public static h a(UUID uuid) throws l {
        if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
            throw new l(1, null);
        }
        try {
            return new h(new MediaDrm(uuid));
        } catch (Exception e) {
            throw new l(2, e);
        }
    }
}
