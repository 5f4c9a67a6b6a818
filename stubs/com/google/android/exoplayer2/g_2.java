/* Stand-in for the media player library: the player factory. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.i.c;

public final class g_2 {

    /** A new player with the factory's renderers. */
    public static w a(d_2 renderersFactory, c trackSelector) {
        return new w(renderersFactory.rendererTypes, trackSelector);
    }
}
