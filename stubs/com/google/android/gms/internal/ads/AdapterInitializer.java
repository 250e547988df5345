// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import org.json.JSONObject;

public class AdapterInitializer {
    public Context context;
    public AdapterInitializer.H h;
    public AdapterInitializer.I i;
    public static class H {
        public java.util.concurrent.atomic.AtomicReference b;
    }
    public static class I {
        public ads.internal.AdapterBinding a(String a, JSONObject b) { return null; }
    }
}
