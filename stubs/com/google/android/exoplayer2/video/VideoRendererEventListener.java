/* Stand-in for the media player library: the video renderer's listener. */
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;

public interface VideoRendererEventListener {
    void onVideoInputFormatChanged(Format format);
}
