/*
 * Stand-in for the media player library: the default extractors factory. The stand-in reads MP4
 * headers only.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
