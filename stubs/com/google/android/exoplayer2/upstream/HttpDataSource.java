/* Stand-in for the media player library: the HTTP data source, with its factory. */
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {
    interface Factory {
    }
}
