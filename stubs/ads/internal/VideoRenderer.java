// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.content.Context;
import android.os.Handler;

public class VideoRenderer extends MediaRenderer {
    public VideoRenderer(Context a, DrmConfig b, CodecSelector c, Handler d, StringSink e) {}
}
