// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class n7_2 {
    public static void z(n7_2 a, e6_2 b) {}
}
