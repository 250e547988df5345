// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class a4_2 {
    public a4_2.ErrorTarget d;
    public static class ErrorTarget {
        public void x(zzbcz a) {}
    }
}
