/* Stand-in for the media player library: the metadata output. */
package com.google.android.exoplayer2.f;

public final class f {

    public interface a {
    }
}
