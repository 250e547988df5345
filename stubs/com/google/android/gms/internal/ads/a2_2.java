// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class a2_2 {
    public com.google.android.gms.ads.nonagon.signalgeneration.zzf v() { return null; }
}
