// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PlayerAdapter {
    public com.google.android.gms.internal.ads.VideoPlayerListener listener;
}
