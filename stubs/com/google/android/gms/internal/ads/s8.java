// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class s8 {
    public internal.Timeline timeline;
    public long duration;
    public boolean C;
    public int D;
    public long H;
    public Object t;
    public s8.K k;
    public boolean x;
    public void p() {}
    public static class K {
        public void p(long a, boolean b, boolean c) {}
    }
}
