// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
    void onInitializationFailed(String a);
}
