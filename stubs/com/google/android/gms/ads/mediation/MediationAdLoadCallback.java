// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A a);
    void onFailure(com.google.android.gms.ads.AdError a);
    void onFailure(String a);
}
