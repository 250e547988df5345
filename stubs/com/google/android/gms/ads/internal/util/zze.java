// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zza(String a) {}
    public static void zzb(String a, Throwable b) {}
}
