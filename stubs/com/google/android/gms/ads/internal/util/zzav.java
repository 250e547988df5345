// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.internal.util;

public class zzav {
    public Object a;
    public Object d;
    public Object e;
}
