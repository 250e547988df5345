// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineMessageHandler {
    public EngineMessageHandler(com.google.android.gms.internal.ads.SdkJavascriptFactory a, EngineRequest b, com.google.android.gms.internal.ads.WebViewJsEngine c) {}
    public EngineMessageHandler(com.google.android.gms.internal.ads.SdkJavascriptFactory a, com.google.android.gms.internal.ads.WebViewJsEngine b, com.google.android.gms.ads.internal.util.zzcd c) {}
}
