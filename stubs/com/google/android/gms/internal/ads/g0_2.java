// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class g0_2 {
    public static void a(Object a, ads.internal.CsiReporterConfig b) {}
}
