// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import org.json.JSONObject;

public class b2_2 {
    public Context f;
    public b2_2.H h;
    public b2_2.I i;
    public static class H {
        public java.util.concurrent.atomic.AtomicReference b;
    }
    public static class I {
        public ads.internal.AdapterBinding a(String a, JSONObject b) { return null; }
    }
}
