/* Stand-in for the media player library: the player factory. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    /** A new player with the factory's renderers. */
    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(renderersFactory.rendererTypes, trackSelector);
    }
}
