// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class GateHolder {
    public com.google.android.gms.internal.ads.DeadlineTimer timer;
}
