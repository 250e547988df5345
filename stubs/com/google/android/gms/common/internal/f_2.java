// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.common.internal;

public class f_2 {
    public static void d(String a) {}
}
