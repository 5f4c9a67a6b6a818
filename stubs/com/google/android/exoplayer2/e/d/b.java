/* Stand-in for the media player library: the error of querying the device's decoders. */
package com.google.android.exoplayer2.e.d;

public final class b extends Exception {
}
