package com.rentario.videoplayer2019;

import android.util.Log;

import com.google.android.exoplayer2.a.e;
import com.google.android.exoplayer2.c.b;
import com.google.android.exoplayer2.i.c;
import com.google.android.exoplayer2.m;
import com.google.android.exoplayer2.r;

import java.io.IOException;

/**
 * Logs the player's events: the formats its renderers take, with the tracks mapped to them, and
 * the sources' load errors.
 */
public class EventLogger implements r.a, e, com.google.android.exoplayer2.l.g, com.google.android.exoplayer2.f.f.a, b,
        com.google.android.exoplayer2.g.i.a {
    private static final String TAG = "EventLogger";
    private final c trackSelector;

    public EventLogger(c trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void a(m format) {
        com.google.android.exoplayer2.i.e.a info = trackSelector.a();
        StringBuilder tracks = new StringBuilder();
        for (int renderer = 0; info != null && renderer < info.a; renderer++) {
            tracks.append(renderer == 0 ? "" : ", ").append(info.a(renderer).b);
        }
        Log.d(TAG, "inputFormat [" + format + "], tracks per renderer [" + tracks + "]");
    }

    @Override
    public void a(IOException error) {
        Log.e(TAG, "loadError", error);
    }
}
