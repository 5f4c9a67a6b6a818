/*
 * Stand-in for the media player library: the mapping track selector. It maps a window's tracks to the
 * renderers of their type, keeps the overrides chosen for a renderer, and selects for each renderer the
 * overriding track or else its first playable one.
 */
package com.google.android.exoplayer2.i;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.g.q;
import com.google.android.exoplayer2.g.r;
import com.google.android.exoplayer2.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class e {
    /** The codecs that the stand-in device decodes. */
    private static final List<String> DECODERS = Arrays.asList("avc1", "avc3", "hvc1", "hev1", "mp4v", "s263",
            "vp09", "av01", "mp4a", "ac-3", "ec-3", "samr", "sawb", "Opus", "fLaC", "tx3g", "wvtt", "stpp");

    private a mappedTrackInfo;
    private final Map<Integer, b> overrides = new HashMap<>();
    /** Told when an override changes, so that the player selects again. */
    public Runnable invalidationListener;

    /** The mapped track info of the current window, or null before one is prepared. */
    public a a() {
        return mappedTrackInfo;
    }

    /** Overrides the selection for a renderer. */
    public void a(int rendererIndex, r groups, b override) {
        overrides.put(rendererIndex, override);
        invalidationListener.run();
    }

    /** The override for a renderer, or null. */
    public b a(int rendererIndex, r groups) {
        return overrides.get(rendererIndex);
    }

    /** Clears the override for a renderer. */
    public void b(int rendererIndex) {
        overrides.remove(rendererIndex);
        invalidationListener.run();
    }

    /** Maps the window's tracks to the renderers and selects one track for each. */
    public h a(int[] rendererTypes, List<Mp4Header.Track> tracks) {
        r[] groups = new r[rendererTypes.length];
        int[] support = new int[rendererTypes.length];
        m[] selected = new m[rendererTypes.length];
        for (int renderer = 0; renderer < rendererTypes.length; renderer++) {
            List<q> rendererGroups = new ArrayList<>();
            for (Mp4Header.Track track : tracks) {
                if (trackType(track.handler) == rendererTypes[renderer]) {
                    q group = new q(new m(track));
                    rendererGroups.add(group);
                    boolean playable = DECODERS.contains(track.codec);
                    support[renderer] = Math.max(support[renderer], playable ? 3 : 1);
                    if (playable && selected[renderer] == null) {
                        selected[renderer] = group.a(0);
                    }
                }
            }
            groups[renderer] = new r(rendererGroups.toArray(new q[0]));
            b override = overrides.get(renderer);
            if (override != null && override.groupIndex < groups[renderer].b) {
                selected[renderer] = groups[renderer].a(override.groupIndex).a(override.trackIndex);
            }
        }
        mappedTrackInfo = new a(rendererTypes, groups, support);
        return new h(selected);
    }

    private static int trackType(String handler) {
        switch (handler) {
            case "soun":
                return 1;
            case "vide":
                return 2;
            case "text":
            case "sbtl":
            case "subt":
                return 3;
            default:
                return 0;
        }
    }

    /** The tracks of each renderer. a is the number of renderers. */
    public static final class a {
        public final int a;
        private final int[] rendererTypes;
        private final r[] groups;
        private final int[] support;

        a(int[] rendererTypes, r[] groups, int[] support) {
            this.a = rendererTypes.length;
            this.rendererTypes = rendererTypes;
            this.groups = groups;
            this.support = support;
        }

        /** The renderer's track groups. */
        public r a(int rendererIndex) {
            return groups[rendererIndex];
        }

        /** How well the renderers of a track type support their tracks: 0 no tracks, 1 none playable, 3 playable. */
        public int c(int trackType) {
            int best = 0;
            for (int renderer = 0; renderer < a; renderer++) {
                if (rendererTypes[renderer] == trackType) {
                    best = Math.max(best, support[renderer]);
                }
            }
            return best;
        }
    }

    /** An override: the track of a group that a renderer plays. */
    public static final class b {
        public final int groupIndex;
        public final int trackIndex;

        public b(com.google.android.exoplayer2.i.a.a_2 factory, int groupIndex, int trackIndex) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
        }
    }
}
