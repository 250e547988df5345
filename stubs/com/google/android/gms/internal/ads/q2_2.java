// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

public class q2_2 {
    public q2_2(ads.internal.NativeAdViewContainer a, ViewGroup b) {}
}
