/*
 * Stand-in for the media player library: the player. It is plain, not an engine: it decodes and
 * renders nothing. It keeps the prepared source's windows (read from their MP4 headers), the window
 * index, the position (which moves on with the clock while it plays), play/pause and the released
 * state, and tells its listeners of state, track and error events.
 */
package com.google.android.exoplayer2;

import android.os.SystemClock;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.i.c;
import com.google.android.exoplayer2.i.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class w {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;

    private final int[] rendererTypes;
    private final c trackSelector;
    private final List<f_2.a> listeners = new ArrayList<>();
    private r.a videoListener;
    private com.google.android.exoplayer2.a.e audioListener;
    private Mp4Header[] windows = new Mp4Header[0];
    /** Each window's track groups, made once, so that listeners see the same groups until the window changes. */
    private com.google.android.exoplayer2.g.r[] windowTrackGroups;
    private int windowIndex;
    private long positionMs;
    private long positionSetAt;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean released;

    w(int[] rendererTypes, c trackSelector) {
        this.rendererTypes = rendererTypes;
        this.trackSelector = trackSelector;
        trackSelector.invalidationListener = this::selectTracks;
    }

    public void a(f_2.a listener) {
        listeners.add(listener);
    }

    public void a(r.a listener) {
        videoListener = listener;
    }

    public void a(com.google.android.exoplayer2.a.e listener) {
        audioListener = listener;
    }

    /** The text output: the stand-in renders no text. */
    public void a(com.google.android.exoplayer2.l.g output) {
    }

    /** The metadata output: the stand-in reads no metadata. */
    public void a(com.google.android.exoplayer2.f.f.a output) {
    }

    /** Prepares the source: reads each window's header, then selects the first window's tracks. */
    public void a(com.google.android.exoplayer2.g.k source, boolean resetPosition, boolean resetState) {
        try {
            windows = source.a();
        } catch (IOException e) {
            windows = new Mp4Header[0];
            setState(STATE_IDLE);
            for (f_2.a listener : new ArrayList<>(listeners)) {
                listener.a(new e_2(0, e));
            }
            return;
        }
        windowTrackGroups = new com.google.android.exoplayer2.g.r[windows.length];
        windowIndex = 0;
        setPosition(0);
        setState(STATE_READY);
        selectTracks();
    }

    /** Seeks to a position of a window; an unset position is the window's start. */
    public void a(int windowIndex, long positionMs) {
        boolean newWindow = windowIndex != this.windowIndex;
        this.windowIndex = windowIndex;
        setPosition(positionMs == TIME_UNSET ? 0 : positionMs);
        for (f_2.a listener : new ArrayList<>(listeners)) {
            listener.a();
        }
        if (newWindow) {
            selectTracks();
        }
    }

    /** Seeks within the current window. */
    public void a(long positionMs) {
        a(windowIndex, positionMs);
    }

    public void a(boolean playWhenReady) {
        setPosition(h());
        this.playWhenReady = playWhenReady;
        notifyState();
    }

    public boolean b() {
        return playWhenReady;
    }

    /** The renderer's track type: 1 audio, 2 video, 3 text. */
    public int b(int rendererIndex) {
        return rendererTypes[rendererIndex];
    }

    /** Stops: the position is kept and the player goes idle. */
    public void d() {
        setPosition(h());
        setState(STATE_IDLE);
    }

    /** Releases the player: it tells no listener any more. */
    public void e() {
        d();
        released = true;
        listeners.clear();
    }

    /** The current window's index. */
    public int f() {
        return windowIndex;
    }

    /** The current window's duration, or unset. */
    public long g() {
        return hasWindow() ? windows[windowIndex].durationMs : TIME_UNSET;
    }

    /** The position in the current window; while playing it moves on with the clock, up to the duration. */
    public long h() {
        if (!playWhenReady || state != STATE_READY) {
            return positionMs;
        }
        long position = positionMs + SystemClock.elapsedRealtime() - positionSetAt;
        return hasWindow() ? Math.min(position, g()) : position;
    }

    /** Whether the current window is seekable: a local file is. */
    public boolean j() {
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
        for (f_2.a listener : new ArrayList<>(listeners)) {
            listener.a(playWhenReady, state);
        }
    }

    private void selectTracks() {
        if (released || !hasWindow()) {
            return;
        }
        h selections = trackSelector.a(rendererTypes, windows[windowIndex].tracks);
        for (int renderer = 0; renderer < rendererTypes.length; renderer++) {
            m format = selections.a(renderer);
            if (format != null && rendererTypes[renderer] == 2 && videoListener != null) {
                videoListener.a(format);
            } else if (format != null && rendererTypes[renderer] == 1 && audioListener != null) {
                audioListener.a(format);
            }
        }
        if (windowTrackGroups[windowIndex] == null) {
            List<com.google.android.exoplayer2.g.q> groups = new ArrayList<>();
            for (Mp4Header.Track track : windows[windowIndex].tracks) {
                groups.add(new com.google.android.exoplayer2.g.q(new m(track)));
            }
            windowTrackGroups[windowIndex] = new com.google.android.exoplayer2.g.r(groups.toArray(new com.google.android.exoplayer2.g.q[0]));
        }
        for (f_2.a listener : new ArrayList<>(listeners)) {
            listener.a(windowTrackGroups[windowIndex], selections);
        }
    }
}
