// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.view.View;
import android.widget.FrameLayout;

public class NativeAdViewContainer {
    public View getAssetView(String a) { return null; }
    public View getContainerView() { return null; }
    public FrameLayout getOverlayFrame() { return null; }
    public void registerView(String a, View b, boolean c) {}
    public String getAdChoicesAssetId() { return null; }
    public wrapper.Wrapped getMediaScaleType() { return null; }
}
