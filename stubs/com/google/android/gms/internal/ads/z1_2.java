// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class z1_2 implements ads.internal.VersionInfo {
    public z1_2.F f;
    public void Q2(zzbis a) {}
    public static class F {
        public void f(String a, Map b) {}
    }
}
