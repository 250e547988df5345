// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PlayerListener {
    void onStateChanged(PlaybackState a);
    void onPlayingChanged(boolean a);
    void onLoadingChanged(boolean a);
}
