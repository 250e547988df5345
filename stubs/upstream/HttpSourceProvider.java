// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package upstream;

public class HttpSourceProvider {
    public HttpSourceProvider(String userAgent, BandwidthEstimator listener) {
    }
}
