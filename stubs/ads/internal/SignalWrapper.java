// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignalWrapper {
    public SignalWrapper(com.google.android.gms.internal.ads.m3_2 a) {}
}
