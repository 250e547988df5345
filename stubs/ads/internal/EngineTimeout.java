// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineTimeout implements Runnable {
    public EngineTimeout(com.google.android.gms.internal.ads.SdkJavascriptFactory a, EngineRequest b, com.google.android.gms.internal.ads.WebViewJsEngine c, int d) {}
    public void run() {}
}
