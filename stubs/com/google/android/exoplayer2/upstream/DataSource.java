/*
 * Stand-in for the media player library: the data source, with its factory. The stand-in player
 * reads local files itself.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
