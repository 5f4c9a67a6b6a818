/*
 * Stand-in for the media player library: the unsupported DRM error; a is the reason: 1 unsupported
 * scheme, 2 instantiation error.
 */
package com.google.android.exoplayer2.c;

public final class l extends Exception {
    public final int a;

    public l(int reason, Exception cause) {
        super(cause);
        this.a = reason;
    }
}
