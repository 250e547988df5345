// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal;

import android.graphics.Bitmap;

public class zzt {
    public static zzt.Zzv zzv() { return null; }
    public static com.google.android.gms.ads.internal.util.zzad zze() { return null; }
    public static Object zzl() { return null; }
    public static zzt.Clock zzj() { return null; }
    public static Object zzb() { return null; }
    public static com.google.android.gms.internal.ads.SdkState zzg() { return null; }
    public static zzt.Zzm zzm() { return null; }
    public static class Clock {
        public long a() { return 0; }
        public long b() { return 0; }
    }
    public static class Zzm {
        public boolean zze(Object a, Object b, Object c) { return false; }
        public void zzf(Object a, Object b, Object c) {}
    }
    public static class Zzv {
        public Bitmap zza(Object a) { return null; }
    }
}
