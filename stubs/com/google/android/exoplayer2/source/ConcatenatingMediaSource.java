/*
 * Stand-in for the media player library: the concatenating media source: the windows of its
 * sources, one after the other.
 */
package com.google.android.exoplayer2.source;

import com.android.providers.media.Mp4Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }

    @Override
    public Mp4Header[] readWindows() throws IOException {
        List<Mp4Header> windows = new ArrayList<>();
        for (MediaSource source : sources) {
            windows.addAll(Arrays.asList(source.readWindows()));
        }
        return windows.toArray(new Mp4Header[0]);
    }
}
