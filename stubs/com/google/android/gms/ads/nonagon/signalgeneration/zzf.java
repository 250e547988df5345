// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzf {
    public void zzc(ads.internal.SignalWrapper a) {}
    public void zzb(Object a) {}
    public zzf.Zza zza() { return null; }
    public static class Zza {
        public Object zza() { return null; }
    }
}
