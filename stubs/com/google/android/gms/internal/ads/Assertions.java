// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class Assertions {
    public static void e(boolean a) {}
    public static void n(boolean a) {}
}
