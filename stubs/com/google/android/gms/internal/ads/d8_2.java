// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class d8_2 {
    public static int i(int a, int b, String c) { return 0; }
}
