// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FailureEvent {
    public FailureEvent(com.google.android.gms.internal.ads.zzbcz a, int b) {}
}
