// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
    public com.google.android.gms.ads.internal.zzj zzo;
}
