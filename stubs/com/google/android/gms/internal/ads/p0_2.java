// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class p0_2 {
    public p0_2.EngineView f;
    public p0_2(Context a, zzcgz b) {}
    public static void c(Runnable a) {}
    public static class EngineView {
        public void loadData(String a, String b, String c) {}
        public void loadUrl(String a) {}
        public void a(String a) {}
        public ads.internal.EngineClient l() { return null; }
        public void l0(String a, ads.internal.GuardedHandler b) {}
    }
}
