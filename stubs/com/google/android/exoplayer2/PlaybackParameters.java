/*
 * Stand-in for the media player library: the playback speed; the stand-in only plays at normal
 * speed.
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
