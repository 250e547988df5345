// Part of the ad-SDK stand-in (stubs/): Google Mobile Ads API; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Empty adapter map here; the real SDK reports adapter statuses.
        listener.onInitializationComplete(() -> Collections.emptyMap());
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
