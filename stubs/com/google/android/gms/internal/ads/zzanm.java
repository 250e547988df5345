// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class zzanm {
    public String j;
    public String k;
    public String h;
}
