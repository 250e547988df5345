// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.view.View;

public class NativeAdAssets {
    public View adChoicesView;
    public com.google.android.gms.internal.ads.v1_2 fallbackMediaHost;
    public Object getAdChoicesInfo() { return null; }
    public com.google.android.gms.internal.ads.v1_2 getMediaHost() { return null; }
}
