// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package com.google.android.exoplayer2.trackselection;

import upstream.BandwidthEstimator;

/**
 * The bandwidth meter is dropped here, unlike ExoPlayer, which keeps it.
 */
public class AdaptiveTrackSelection {
    public static class Factory {
        public Factory(BandwidthEstimator bandwidthMeter) {
        }
    }
}
