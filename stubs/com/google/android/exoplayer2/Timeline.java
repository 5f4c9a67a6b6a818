/* Stand-in for the media player library: the timeline. */
package com.google.android.exoplayer2;

public abstract class Timeline {
}
