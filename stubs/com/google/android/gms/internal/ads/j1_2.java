// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class j1_2 {
    public Object a;
    public Object e;
    public j1_2.F f;
    public Object g;
    public void e(Throwable a, String b) {}
    public j1_2.Settings f() { return null; }
    public static class AdapterConfig {
        public Map<String, ads.internal.AdapterSettings> c;
        public String e;
    }
    public static class F {
        public Object f;
    }
    public static class Settings {
        public j1_2.AdapterConfig zzn() { return null; }
    }
}
