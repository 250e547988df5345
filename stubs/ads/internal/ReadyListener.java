// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ReadyListener {
    public ReadyListener(com.google.android.gms.internal.ads.y0_2 a) {}
}
