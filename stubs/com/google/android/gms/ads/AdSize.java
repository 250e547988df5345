// Part of the ad-SDK stand-in (stubs/): Google Mobile Ads API; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /**
     * Width is ignored here, unlike the real SDK.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) { return new AdSize(); }
}
