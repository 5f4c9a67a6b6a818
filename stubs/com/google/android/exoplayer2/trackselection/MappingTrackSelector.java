/*
 * Stand-in for the media player library: the mapping track selector. It maps a window's tracks to the
 * renderers of their type, keeps the overrides chosen for a renderer, and selects for each renderer the
 * overriding track or else its first playable one.
 */
package com.google.android.exoplayer2.trackselection;

import com.android.providers.media.Mp4Header;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MappingTrackSelector {
    /** The codecs that the stand-in device decodes. */
    private static final List<String> DECODERS = Arrays.asList("avc1", "avc3", "hvc1", "hev1", "mp4v", "s263",
            "vp09", "av01", "mp4a", "ac-3", "ec-3", "samr", "sawb", "Opus", "fLaC", "tx3g", "wvtt", "stpp");

    private MappedTrackInfo mappedTrackInfo;
    private final Map<Integer, SelectionOverride> overrides = new HashMap<>();
    /** Told when an override changes, so that the player selects again. */
    public Runnable invalidationListener;

    /** The mapped track info of the current window, or null before one is prepared. */
    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    public void setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
        overrides.put(rendererIndex, override);
        invalidationListener.run();
    }

    /** The override for a renderer, or null. */
    public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
        return overrides.get(rendererIndex);
    }

    public void clearSelectionOverrides(int rendererIndex) {
        overrides.remove(rendererIndex);
        invalidationListener.run();
    }

    /** Maps the window's tracks to the renderers and selects one track for each. */
    public TrackSelectionArray selectTracks(int[] rendererTypes, List<Mp4Header.Track> tracks) {
        TrackGroupArray[] groups = new TrackGroupArray[rendererTypes.length];
        int[] support = new int[rendererTypes.length];
        Format[] selected = new Format[rendererTypes.length];
        for (int renderer = 0; renderer < rendererTypes.length; renderer++) {
            List<TrackGroup> rendererGroups = new ArrayList<>();
            for (Mp4Header.Track track : tracks) {
                if (trackType(track.handler) == rendererTypes[renderer]) {
                    TrackGroup group = new TrackGroup(new Format(track));
                    rendererGroups.add(group);
                    boolean playable = DECODERS.contains(track.codec);
                    support[renderer] = Math.max(support[renderer], playable ? MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS
                            : MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS);
                    if (playable && selected[renderer] == null) {
                        selected[renderer] = group.getFormat(0);
                    }
                }
            }
            groups[renderer] = new TrackGroupArray(rendererGroups.toArray(new TrackGroup[0]));
            SelectionOverride override = overrides.get(renderer);
            if (override != null && override.groupIndex < groups[renderer].length) {
                selected[renderer] = groups[renderer].get(override.groupIndex).getFormat(override.trackIndex);
            }
        }
        mappedTrackInfo = new MappedTrackInfo(rendererTypes, groups, support);
        return new TrackSelectionArray(selected);
    }

    private static int trackType(String handler) {
        switch (handler) {
            case "soun":
                return C.TRACK_TYPE_AUDIO;
            case "vide":
                return C.TRACK_TYPE_VIDEO;
            case "text":
            case "sbtl":
            case "subt":
                return C.TRACK_TYPE_TEXT;
            default:
                return 0;
        }
    }

    /** The tracks of each renderer. length is the number of renderers. */
    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        public final int length;
        private final int[] rendererTypes;
        private final TrackGroupArray[] groups;
        private final int[] support;

        MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] groups, int[] support) {
            this.length = rendererTypes.length;
            this.rendererTypes = rendererTypes;
            this.groups = groups;
            this.support = support;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return groups[rendererIndex];
        }

        /** How well the renderers of a track type support their tracks. */
        public int getTrackTypeRendererSupport(int trackType) {
            int best = RENDERER_SUPPORT_NO_TRACKS;
            for (int renderer = 0; renderer < length; renderer++) {
                if (rendererTypes[renderer] == trackType) {
                    best = Math.max(best, support[renderer]);
                }
            }
            return best;
        }
    }

    /** An override: the track of a group that a renderer plays. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int trackIndex;

        public SelectionOverride(AdaptiveTrackSelection.Factory factory, int groupIndex, int trackIndex) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
        }
    }
}
