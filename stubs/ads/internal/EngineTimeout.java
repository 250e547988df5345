// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EngineTimeout implements Runnable {
    public EngineTimeout(com.google.android.gms.internal.ads.q0_2 a, EngineRequest b, com.google.android.gms.internal.ads.p0_2 c, int d) {}
    public void run() {}
}
