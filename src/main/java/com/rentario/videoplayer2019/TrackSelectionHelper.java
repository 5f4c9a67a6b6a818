package com.rentario.videoplayer2019;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.exoplayer2.g.r;
import com.google.android.exoplayer2.i.c;
import com.google.android.exoplayer2.i.e;

import java.util.ArrayList;

/**
 * Shows a dialog of one renderer's tracks and applies the chosen one to the track selector.
 */
public class TrackSelectionHelper {
    private final c selector;
    private final com.google.android.exoplayer2.i.a.a_2 adaptiveTrackSelectionFactory;

    public TrackSelectionHelper(c selector, com.google.android.exoplayer2.i.a.a_2 adaptiveTrackSelectionFactory) {
        this.selector = selector;
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    /**
     * Lists "Auto" and then each track of the renderer. Auto clears the renderer's override; a track
     * overrides the selection with that track.
     */
    public void showSelectionDialog(Activity activity, CharSequence title, e.a trackInfo, final int rendererIndex) {
        final r groups = trackInfo.a(rendererIndex);
        final ArrayList<int[]> tracks = new ArrayList<>();
        ArrayList<CharSequence> labels = new ArrayList<>();
        labels.add("Auto");
        e.b override = selector.a(rendererIndex, groups);
        int checked = 0;
        for (int group = 0; group < groups.b; group++) {
            for (int track = 0; track < groups.a(group).a; track++) {
                if (override != null && override.groupIndex == group && override.trackIndex == track) {
                    checked = labels.size();
                }
                tracks.add(new int[]{group, track});
                labels.add(groups.a(group).a(track).toString());
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels.toArray(new CharSequence[0]), checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            selector.b(rendererIndex);
                        } else {
                            int[] track = tracks.get(which - 1);
                            selector.a(rendererIndex, groups, new e.b(adaptiveTrackSelectionFactory, track[0], track[1]));
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
