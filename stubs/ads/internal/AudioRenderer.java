// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.content.Context;
import android.os.Handler;

public class AudioRenderer extends MediaRenderer {
    public AudioRenderer(Context a, DrmConfig b, CodecSelector c, Handler d, ListenerRegistry e, AudioOutput f) {}
}
