// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class k2_2 {
    public ads.internal.ServerExtras extras;
}
