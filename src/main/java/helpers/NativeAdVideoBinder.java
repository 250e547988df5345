/*
 * Attaches the ad to the native ad view and returns the video controller of the ad's media; an ad
 * with no media content gets a new VideoController instead of null.
 */
package helpers;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdVideoBinder {

    public static VideoController bind(NativeAdView adView, NativeAd ad) {
        adView.setNativeAd(ad);
        MediaContent mediaContent = ad.getMediaContent();
        return mediaContent == null ? new VideoController() : mediaContent.getVideoController();
    }
}
