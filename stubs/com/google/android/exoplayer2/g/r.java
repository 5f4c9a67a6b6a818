/* Stand-in for the media player library: the track group array: b is its length. */
package com.google.android.exoplayer2.g;

public final class r {
    public final int b;
    private final q[] groups;

    public r(q... groups) {
        this.b = groups.length;
        this.groups = groups;
    }

    public q a(int index) {
        return groups[index];
    }
}
