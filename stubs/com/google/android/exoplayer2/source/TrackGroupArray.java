/* Stand-in for the media player library: the track group array. */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.length = groups.length;
        this.groups = groups;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
