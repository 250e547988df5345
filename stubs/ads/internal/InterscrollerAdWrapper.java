// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class InterscrollerAdWrapper {
    public InterscrollerAdWrapper(com.google.android.gms.ads.mediation.MediationInterscrollerAd a) {}
}
