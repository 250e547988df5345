// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class i2_2 {
    public void b(Object a) {}
}
