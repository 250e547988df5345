// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal;

public interface zzl {
    void zzbm();
    void zzbn();
}
