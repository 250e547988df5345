// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public zzb() {}
    public void zza() {}
}
