// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import java.util.Map;

public class MediaPlayerView {
    public static Map<Integer, String> labels;
    public EventSink eventSink;
    public Integer bitrate;
    public com.google.android.gms.internal.ads.VideoPlayerListener listener;
}
