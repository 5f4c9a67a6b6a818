/*
 * Stand-in for the media player library: the extractor media source: one local media file, read
 * through its MP4 header. A read error is told to the listener and thrown.
 */
package com.google.android.exoplayer2.g;

import android.net.Uri;
import android.os.Handler;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.d.c_2;

import java.io.File;
import java.io.IOException;

public final class i implements k {
    private final Uri uri;
    private final a eventListener;

    public i(Uri uri, com.google.android.exoplayer2.j.f.a dataSourceFactory, c_2 extractorsFactory, Handler eventHandler,
            a eventListener) {
        this.uri = uri;
        this.eventListener = eventListener;
    }

    @Override
    public Mp4Header[] a() throws IOException {
        try {
            return new Mp4Header[]{Mp4Header.read(new File(uri.getPath()))};
        } catch (IOException e) {
            eventListener.a(e);
            throw e;
        }
    }

    /** The source's listener. */
    public interface a {
        /** Loading the media failed. */
        void a(IOException error);
    }
}
