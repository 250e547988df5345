// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MediationAdapterWrapper {
    public Object adapter;
    public com.google.android.gms.ads.mediation.MediationRewardedAd rewardedAd;
}
