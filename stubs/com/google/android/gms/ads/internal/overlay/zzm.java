// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.overlay;

public class zzm {
    public static void zza(Object a, AdOverlayInfoParcel b, boolean c) {}
}
