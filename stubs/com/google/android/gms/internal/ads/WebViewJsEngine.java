// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class WebViewJsEngine {
    public WebViewJsEngine.EngineView webView;
    public WebViewJsEngine(Context a, zzcgz b) {}
    public static void c(Runnable a) {}
    public static class EngineView {
        public void loadData(String a, String b, String c) {}
        public void loadUrl(String a) {}
        public void a(String a) {}
        public ads.internal.EngineClient getClient() { return null; }
        public void addHandler(String a, ads.internal.GuardedHandler b) {}
    }
}
