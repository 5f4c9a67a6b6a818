/*
 * Writes the player's callbacks to the Android log under one tag: state changes at debug level,
 * and player and source-load failures at error level with the exception attached. The interfaces
 * it implements let one instance serve as the listener of the player, its audio and video
 * renderers, the metadata output, the DRM session manager and the extractor source. Audio and
 * video format changes share one path, and that path also reads the track selector's current
 * mapping. The logger therefore has to be built with the same selector the player uses.
 */
package com.rentario.videoplayer2019;

import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;

/**
 * Logs the player's events: its state, errors and tracks, the formats its renderers take, with the
 * tracks mapped to them, and the sources' load errors.
 */
public class EventLogger implements Player.EventListener, AudioRendererEventListener, VideoRendererEventListener,
        MetadataRenderer.Output, DefaultDrmSessionManager.EventListener, ExtractorMediaSource.EventListener {
    /**
     * One tag for every line, so all of the player's output can be filtered together.
     */
    private static final String TAG = "EventLogger";
    /**
     * Read only by logInputFormat, which uses it for the renderer-to-track mapping in force when a
     * format arrives.
     */
    private final DefaultTrackSelector trackSelector;

    public EventLogger(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.d(TAG, "timelineChanged");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Only the number of track groups is logged, not the selections.
        Log.d(TAG, "tracksChanged [" + trackGroups.length + " groups]");
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Both values are logged raw, with the state as the player's integer constant rather than
        // a name.
        Log.d(TAG, "state [" + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.d(TAG, "repeatMode [" + repeatMode + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The exception goes in as the throwable argument, so its stack trace is logged too.
        Log.e(TAG, "playerFailed", error);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(TAG, "playbackParameters");
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        logInputFormat(format);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        logInputFormat(format);
    }

    private void logInputFormat(Format format) {
        // This is null until the selector has mapped tracks for the current media; the loop guard
        // then stops at once and the list prints empty, as "tracks per renderer []".
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        StringBuilder tracks = new StringBuilder();
        for (int renderer = 0; info != null && renderer < info.length; renderer++) {
            // Builds a comma-separated count of track groups per renderer, with no separator
            // before the first; for example, renderers with 1, 2 and 0 groups give "1, 2, 0".
            tracks.append(renderer == 0 ? "" : ", ").append(info.getTrackGroups(renderer).length);
        }
        Log.d(TAG, "inputFormat [" + format + "], tracks per renderer [" + tracks + "]");
    }

    @Override
    public void onLoadError(IOException error) {
        // Source load failures go to the error log with their stack trace; nothing here changes
        // playback.
        Log.e(TAG, "loadError", error);
    }
}
