/*
 * Stand-in for the media player library: the error of a live stream's position having fallen out
 * of its window.
 */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
}
