/* Stand-in for the media player library: a track's format. */
package com.google.android.exoplayer2;

import com.android.providers.media.Mp4Header;

public final class Format {
    private final String codec;
    private final String language;
    private final int width;
    private final int height;

    public Format(Mp4Header.Track track) {
        this.codec = track.codec;
        this.language = track.language;
        this.width = track.width;
        this.height = track.height;
    }

    @Override
    public String toString() {
        // Gives only the codec with the size or language, unlike the library's fuller toString.
        return width > 0 ? codec + ", " + width + " x " + height : codec + ", " + language;
    }
}
