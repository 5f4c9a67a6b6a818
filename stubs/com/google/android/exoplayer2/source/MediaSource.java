/* Stand-in for the media player library: the media source: one window per media file. */
package com.google.android.exoplayer2.source;

import com.android.providers.media.Mp4Header;

import java.io.IOException;

public interface MediaSource {
    /** Reads the header of each window's media file. */
    Mp4Header[] readWindows() throws IOException;
}
