/* Stand-in for the media player library: the player interface, with its event listener. */
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
