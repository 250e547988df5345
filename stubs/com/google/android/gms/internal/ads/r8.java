// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class r8 {
    public ads.internal.RequestConfig n;
    public r8(ads.internal.RequestSpec a, boolean b) {}
}
