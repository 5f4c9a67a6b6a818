/*
 * Stand-in for the media player library: the concatenating media source: the windows of its
 * sources, one after the other.
 */
package com.google.android.exoplayer2.g;

import com.android.providers.media.Mp4Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f implements k {
    private final k[] sources;

    public f(k... sources) {
        this.sources = sources;
    }

    @Override
    public Mp4Header[] a() throws IOException {
        List<Mp4Header> windows = new ArrayList<>();
        for (k source : sources) {
            windows.addAll(Arrays.asList(source.a()));
        }
        return windows.toArray(new Mp4Header[0]);
    }
}
