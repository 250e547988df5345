// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class zzbdl {
    public boolean i;
    public boolean n;
    public boolean m;
    public int k;
    public int h;
    public zzbdl() {}
}
