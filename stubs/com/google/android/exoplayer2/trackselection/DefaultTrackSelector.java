// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package com.google.android.exoplayer2.trackselection;

import selection.BaseTrackSelector;

public class DefaultTrackSelector extends BaseTrackSelector {
    /**
     * The factory is dropped here, unlike ExoPlayer, which keeps it.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
