// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class GuardedHandler {
    public GuardedHandler(com.google.android.gms.internal.ads.p0_2 a, EngineMessageHandler b) {}
}
