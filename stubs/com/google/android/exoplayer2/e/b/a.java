/*
 * Stand-in for the media player library: the decoder initialisation error: a the MIME type, b
 * whether a secure decoder was needed, c the decoder's name when one was found.
 */
package com.google.android.exoplayer2.e.b;

public final class a extends Exception {
    public final String a;
    public final boolean b;
    public final String c;

    public a(String mimeType, boolean secureDecoderRequired, String decoderName, Throwable cause) {
        super(cause);
        this.a = mimeType;
        this.b = secureDecoderRequired;
        this.c = decoderName;
    }
}
