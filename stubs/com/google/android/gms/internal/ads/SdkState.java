// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class SdkState {
    public Object lock;
    public Object e;
    public SdkState.F f;
    public Object g;
    public void reportException(Throwable a, String b) {}
    public SdkState.Settings f() { return null; }
    public static class AdapterConfig {
        public Map<String, ads.internal.AdapterSettings> adapterSettings;
        public String e;
    }
    public static class F {
        public Object f;
    }
    public static class Settings {
        public SdkState.AdapterConfig zzn() { return null; }
    }
}
