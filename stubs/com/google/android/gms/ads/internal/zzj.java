// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal;

public class zzj {
    public Object zzf;
    public Object zzd;
    public Object zze;
}
