// Part of the ad-SDK stand-in (stubs/): Google Mobile Ads API; nothing is fetched.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        /**
         * Options are dropped here, unlike the real SDK.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
