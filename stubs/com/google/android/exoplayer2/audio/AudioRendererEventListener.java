/* Stand-in for the media player library: the audio renderer's listener. */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;

public interface AudioRendererEventListener {
    void onAudioInputFormatChanged(Format format);
}
