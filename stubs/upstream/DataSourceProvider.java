// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package upstream;

import android.content.Context;

public class DataSourceProvider {
    public DataSourceProvider(Context context, BandwidthEstimator listener, HttpSourceProvider baseFactory) {
    }
}
