// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class DelayedEngineTask implements Runnable {
    public DelayedEngineTask(com.google.android.gms.internal.ads.SdkJavascriptFactory a, EngineLoader b, JsEngine c, int d) {}
    public void run() {}
}
