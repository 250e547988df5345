// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import java.util.concurrent.Executor;

public class NativeAdViewBinder {
    public NativeAdViewBinder.Config config;
    public NativeAdAssets assets;
    public com.google.android.gms.internal.ads.zzblv nativeAdOptions;
    public Executor executor;
    public NativeAdViewBinder.ImageProvider imageProvider;
    public static void applyPlacement(RelativeLayout.LayoutParams a, int b) {}
    public boolean placeMedia(ViewGroup a, boolean b) { return false; }
    public static class Config {
        public boolean hasAdChoicesContainer() { return false; }
        public boolean supportsAdChoicesContainer() { return false; }
    }
    public static class ImageProvider {
        public AdImage get() { return null; }
    }
}
