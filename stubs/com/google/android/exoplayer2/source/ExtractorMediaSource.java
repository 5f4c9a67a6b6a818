/*
 * Stand-in for the media player library: the extractor media source: one local media file, read
 * through its MP4 header. A read error is told to the listener and thrown.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;
    private final EventListener eventListener;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.eventListener = eventListener;
    }

    @Override
    public Mp4Header[] readWindows() throws IOException {
        try {
            return new Mp4Header[]{Mp4Header.read(new File(uri.getPath()))};
        } catch (IOException e) {
            eventListener.onLoadError(e);
            throw e;
        }
    }

    public interface EventListener {
        void onLoadError(IOException error);
    }
}
