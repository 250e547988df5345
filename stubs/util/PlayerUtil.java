// Stand-in for ExoPlayer 2 (renamed API of Videopreview): keeps what it is given, decodes nothing.
package util;

import android.content.Context;
import android.os.Build;

public class PlayerUtil {
    public static String getUserAgent(Context context, String applicationName) {
        // Unlike ExoPlayer, which adds the app version and library version, this stub leaves both
        // out.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
