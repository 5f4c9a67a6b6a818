/* Stand-in for the media player library: the player interface, with its event listener. */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.g.r;
import com.google.android.exoplayer2.i.h;

public interface f_2 {

    interface a {
        /** The timeline changed. */
        void a(x timeline, Object manifest);

        /** The tracks changed. */
        void a(r trackGroups, h trackSelections);

        /** Loading started or stopped. */
        void a(boolean isLoading);

        /** The play-when-ready flag or the state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
        void a(boolean playWhenReady, int playbackState);

        /** The repeat mode changed. */
        void a(int repeatMode);

        /** A playback error. */
        void a(e_2 error);

        /** The position jumped, as after a seek. */
        void a();

        /** The playback speed changed. */
        void a(q playbackParameters);
    }
}
