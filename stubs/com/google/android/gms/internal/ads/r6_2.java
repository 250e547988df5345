// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class r6_2 {
    public static String a(Object a, String b, String c) { return null; }
    public static void d(Object a, Throwable b, String c) {}
}
