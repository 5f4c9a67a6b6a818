/* Stand-in for the media player library: the error of querying the device's decoders. */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    public static final class DecoderQueryException extends Exception {
    }
}
