/* Stand-in for the media player library: the media codec renderer's decoder error. */
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecRenderer {

    /** The decoder could not be made: for the MIME type, secure or not, by the decoder found, if any. */
    public static final class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final boolean secureDecoderRequired;
        public final String decoderName;

        public DecoderInitializationException(String mimeType, boolean secureDecoderRequired, String decoderName,
                Throwable cause) {
            super(cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}
