// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.h5;

public interface OnH5AdsEventListener {
    void onH5AdsEvent(String a);
}
