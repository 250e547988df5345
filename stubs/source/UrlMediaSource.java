// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package source;

import android.net.Uri;
import android.os.Handler;

import extractor.ExtractorSet;
import upstream.DataSourceProvider;

public class UrlMediaSource implements PlayableSource {
    private final Uri uri;

    public UrlMediaSource(Uri uri, DataSourceProvider dataSourceFactory, ExtractorSet extractorsFactory,
            Handler eventHandler, Object eventListener) {
        // Only the Uri is kept; unlike ExoPlayer, the factories, handler and listener are ignored.
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
