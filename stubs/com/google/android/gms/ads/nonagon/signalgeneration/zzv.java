// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzv {
    public com.google.android.gms.internal.ads.q4_2 i;
}
