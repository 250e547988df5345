// Part of the ad-SDK stand-in (stubs/): Google Mobile Ads API; nothing is fetched.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    /**
     * Sizes are dropped here, unlike the real SDK.
     */
    public void setAdSizes(AdSize... adSizes) {}
}
