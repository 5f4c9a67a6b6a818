/* Stand-in for the media player library: its utilities. */
package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {
    /** The device's SDK level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The source type by the file name. */
    public static int inferContentType(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (path.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
