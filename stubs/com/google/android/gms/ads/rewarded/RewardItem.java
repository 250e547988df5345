// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
    String getType();
}
