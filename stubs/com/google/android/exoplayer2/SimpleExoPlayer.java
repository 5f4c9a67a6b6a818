/*
 * Stand-in for the media player library: the player. It is plain, not an engine: it decodes and
 * renders nothing. It keeps the prepared source's windows (read from their MP4 headers), the window
 * index, the position (which moves on with the clock while it plays), play/pause and the released
 * state, and tells its listeners of state, track and error events.
 */
package com.google.android.exoplayer2;

import android.os.SystemClock;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer {
    private final int[] rendererTypes;
    private final DefaultTrackSelector trackSelector;
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private VideoRendererEventListener videoListener;
    private AudioRendererEventListener audioListener;
    private Mp4Header[] windows = new Mp4Header[0];
    /** Each window's track groups, made once, so that listeners see the same groups until the window changes. */
    private TrackGroupArray[] windowTrackGroups;
    private int windowIndex;
    private long positionMs;
    private long positionSetAt;
    private boolean playWhenReady;
    private int state = Player.STATE_IDLE;
    private boolean released;

    SimpleExoPlayer(int[] rendererTypes, DefaultTrackSelector trackSelector) {
        this.rendererTypes = rendererTypes;
        this.trackSelector = trackSelector;
        trackSelector.invalidationListener = this::selectTracks;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoListener = listener;
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioListener = listener;
    }

    /** The metadata output: the stand-in reads no metadata. */
    public void setMetadataOutput(MetadataRenderer.Output output) {
    }

    /** Prepares the source: reads each window's header, then selects the first window's tracks. */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        try {
            windows = source.readWindows();
        } catch (IOException e) {
            windows = new Mp4Header[0];
            setState(Player.STATE_IDLE);
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e));
            }
            return;
        }
        windowTrackGroups = new TrackGroupArray[windows.length];
        windowIndex = 0;
        setPosition(0);
        setState(Player.STATE_READY);
        selectTracks();
    }

    /** Seeks to a position of a window; an unset position is the window's start. */
    public void seekTo(int windowIndex, long positionMs) {
        boolean newWindow = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        setPosition(positionMs == C.TIME_UNSET ? 0 : positionMs);
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPositionDiscontinuity();
        }
        if (newWindow) {
            selectTracks();
        }
    }

    /** Seeks within the current window. */
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        setPosition(getCurrentPosition());
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getRendererType(int rendererIndex) {
        return rendererTypes[rendererIndex];
    }

    /** Stops: the position is kept and the player goes idle. */
    public void stop() {
        setPosition(getCurrentPosition());
        setState(Player.STATE_IDLE);
    }

    /** Releases the player: it tells no listener any more. */
    public void release() {
        stop();
        released = true;
        listeners.clear();
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /** The current window's duration, or unset. */
    public long getDuration() {
        return hasWindow() ? windows[windowIndex].durationMs : C.TIME_UNSET;
    }

    /** The position in the current window; while playing it moves on with the clock, up to the duration. */
    public long getCurrentPosition() {
        if (!playWhenReady || state != Player.STATE_READY) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - positionSetAt;
        return hasWindow() ? Math.min(position, getDuration()) : position;
    }

    /** Whether the current window is seekable: a local file is. */
    public boolean isCurrentWindowSeekable() {
        return hasWindow();
    }

    private boolean hasWindow() {
        return windowIndex >= 0 && windowIndex < windows.length;
    }

    private void setPosition(long positionMs) {
        this.positionMs = positionMs;
        this.positionSetAt = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void selectTracks() {
        if (released || !hasWindow()) {
            return;
        }
        TrackSelectionArray selections = trackSelector.selectTracks(rendererTypes, windows[windowIndex].tracks);
        for (int renderer = 0; renderer < rendererTypes.length; renderer++) {
            Format format = selections.get(renderer);
            if (format != null && rendererTypes[renderer] == C.TRACK_TYPE_VIDEO && videoListener != null) {
                videoListener.onVideoInputFormatChanged(format);
            } else if (format != null && rendererTypes[renderer] == C.TRACK_TYPE_AUDIO && audioListener != null) {
                audioListener.onAudioInputFormatChanged(format);
            }
        }
        if (windowTrackGroups[windowIndex] == null) {
            List<TrackGroup> groups = new ArrayList<>();
            for (Mp4Header.Track track : windows[windowIndex].tracks) {
                groups.add(new TrackGroup(new Format(track)));
            }
            windowTrackGroups[windowIndex] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        }
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onTracksChanged(windowTrackGroups[windowIndex], selections);
        }
    }
}
