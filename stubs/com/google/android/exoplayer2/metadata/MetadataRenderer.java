/* Stand-in for the media player library: the metadata output. */
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {

    public interface Output {
    }
}
