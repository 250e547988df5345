// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String a);
    void onFailure(String a);
    void onFailure(com.google.android.gms.ads.AdError a);
}
