// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class GuardedHandler {
    public GuardedHandler(com.google.android.gms.internal.ads.WebViewJsEngine a, EngineMessageHandler b) {}
}
