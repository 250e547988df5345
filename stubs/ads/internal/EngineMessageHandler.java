// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineMessageHandler {
    public EngineMessageHandler(com.google.android.gms.internal.ads.q0_2 a, EngineRequest b, com.google.android.gms.internal.ads.p0_2 c) {}
    public EngineMessageHandler(com.google.android.gms.internal.ads.q0_2 a, com.google.android.gms.internal.ads.p0_2 b, com.google.android.gms.ads.internal.util.zzcd c) {}
}
