// Part of the ad-SDK stand-in (stubs/): Google Mobile Ads API; nothing is fetched.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * The flag is dropped here, unlike the real SDK.
         */
        public Builder setStartMuted(boolean muted) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
