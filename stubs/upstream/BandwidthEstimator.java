// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package upstream;

import android.content.Context;
import android.util.SparseArray;

import util.ClockSource;

public class BandwidthEstimator {
    public BandwidthEstimator(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight,
            ClockSource clock, boolean resetOnNetworkTypeChange) {
    }
}
