// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class y0_2 {
    public Object g;
    public Object h;
    public Object i;
    public y0_2(String a, int b) {}
    public y0_2(SdkJavascriptFactory a, ads.internal.EngineRequest b, WebViewJsEngine c) {}
}
