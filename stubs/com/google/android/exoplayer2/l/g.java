/* Stand-in for the media player library: the text output. */
package com.google.android.exoplayer2.l;

public interface g {
}
