// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package source;

import android.net.Uri;

public interface PlayableSource {
    Uri getUri();
}
