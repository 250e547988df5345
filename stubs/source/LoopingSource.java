// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package source;

import android.net.Uri;

public class LoopingSource implements PlayableSource {
    private final PlayableSource source;

    public LoopingSource(PlayableSource source) {
        this.source = source;
    }

    public PlayableSource getSource() {
        return source;
    }

    public Uri getUri() {
        return source.getUri();
    }
}
