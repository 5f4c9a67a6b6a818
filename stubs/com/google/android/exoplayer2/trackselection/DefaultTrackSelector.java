/* Stand-in for the media player library: the default track selector. */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends MappingTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
