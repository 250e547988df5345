// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class s6_2 {
    public int size;
    public Object get(int a) { return null; }
}
