/*
 * Builds a single-choice dialog for one renderer from the selector's mapped track info, then turns
 * the user's pick into a selection override or clears the override. The first item is Auto, and
 * the tracks follow in group order, then track order. A parallel list of group/track index pairs
 * lets the click handler map an item back to its track. The item that the current override names
 * starts checked.
 */
package com.rentario.videoplayer2019;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.ArrayList;

/**
 * Shows a dialog of one renderer's tracks and applies the chosen one to the track selector.
 */
public class TrackSelectionHelper {
    /**
     * The same selector is read for the current override and written on a click, so the dialog
     * both shows and changes one state.
     */
    private final DefaultTrackSelector selector;
    /**
     * Passed into each override, so even a single chosen track goes through this factory.
     */
    private final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    public TrackSelectionHelper(DefaultTrackSelector selector, AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.selector = selector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    /**
     * Lists "Auto" and then each track of the renderer. Auto clears the renderer's override; a track
     * overrides the selection with that track.
     */
    public void showSelectionDialog(Activity activity, CharSequence title, MappingTrackSelector.MappedTrackInfo trackInfo,
            final int rendererIndex) {
        // Kept final so the override is set against the same group array it was read with; the
        // selector looks overrides up by renderer index and group array.
        final TrackGroupArray groups = trackInfo.getTrackGroups(rendererIndex);
        final ArrayList<int[]> tracks = new ArrayList<>();
        ArrayList<CharSequence> labels = new ArrayList<>();
        labels.add("Auto");
        MappingTrackSelector.SelectionOverride override = selector.getSelectionOverride(rendererIndex, groups);
        // Stays 0, the Auto item, when there is no override or the override names no listed track.
        int checked = 0;
        for (int group = 0; group < groups.length; group++) {
            for (int track = 0; track < groups.get(group).length; track++) {
                if (override != null && override.groupIndex == group && override.trackIndex == track) {
                    // Read before this track's label is added, so it equals the track's dialog
                    // index. With groups of 1 and 2 tracks and an override of group 1, track 1,
                    // the items are Auto plus three tracks, and checked becomes 3.
                    checked = labels.size();
                }
                tracks.add(new int[]{group, track});
                labels.add(groups.get(group).getFormat(track).toString());
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            selector.clearSelectionOverrides(rendererIndex);
                        } else {
                            // Item indexes run one ahead of the pair list because Auto comes
                            // first; in the example above, item 3 maps to tracks.get(2), the pair
                            // {1, 1}.
                            int[] track = tracks.get(which - 1);
                            selector.setSelectionOverride(rendererIndex, groups,
                                    new MappingTrackSelector.SelectionOverride(adaptiveTrackSelectionFactory, track[0], track[1]));
                        }
                        // Any choice closes the dialog at once; there is no confirm button.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
