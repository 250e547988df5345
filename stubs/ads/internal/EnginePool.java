// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EnginePool {
    public void recycle(com.google.android.gms.internal.ads.j0_2 a) {}
}
