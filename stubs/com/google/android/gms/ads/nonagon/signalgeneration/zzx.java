// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzx {
    public zzx() {}
    public void zzb(String a) {}
    public Object zzc() { return null; }
}
