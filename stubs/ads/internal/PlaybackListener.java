// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PlaybackListener {
    void onVisibilityChanged(boolean a, long b);
}
