// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class b1_2 {
    public static b1_2.Reporter d(Object a, Object b) { return null; }
    public static class Reporter {
        public void a(Throwable a, String b) {}
    }
}
