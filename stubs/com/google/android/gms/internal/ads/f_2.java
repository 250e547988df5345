// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class f_2 {
    public static void i(String a, String b, Throwable c) {}
}
