// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

public class zzcd<T> {
    public zzcd() {}
    public void zzb(T a) {}
}
