// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SizeChangeRunnable implements Runnable {
    public SizeChangeRunnable(ads.mediation.SurfaceOwner a, int b, int c, int d, float e) {}
    public void run() {}
}
