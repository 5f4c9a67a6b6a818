/* Stand-in for the media player library: the HTTP data source, with its factory. */
package com.google.android.exoplayer2.j;

public interface q {

    interface b {
    }
}
