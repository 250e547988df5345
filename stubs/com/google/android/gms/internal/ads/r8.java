// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class r8 {
    public ads.internal.RequestConfig config;
    public r8(ads.internal.RequestSpec a, boolean b) {}
}
