// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

public class zzbc {
    public static Object zza(Throwable a) { return null; }
}
