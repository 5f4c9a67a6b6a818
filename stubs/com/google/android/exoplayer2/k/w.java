/* Stand-in for the media player library: its utilities. */
package com.google.android.exoplayer2.k;

import android.net.Uri;
import android.os.Build;

import java.util.Locale;

public final class w {
    /** The device's SDK level. */
    public static final int a_4 = Build.VERSION.SDK_INT;

    /** The source type by the file name: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 any other. */
    public static int b(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }
}
