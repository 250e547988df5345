/*
 * Registers the advertiser view, then fills the headline and media views from the ad and returns
 * the same ad view; both views must already be registered, as AdMediaBinder does.
 */
package helpers;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdvertiserTextResolver {

    public static Object resolve(NativeAd ad, TextView advertiserView, NativeAdView adView) {
        adView.setAdvertiserView(advertiserView);
        // A missing headline makes its view INVISIBLE, keeping its space, while missing media
        // content removes the media view with GONE.
        if (ad.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        }
        if (ad.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.GONE);
        } else {
            adView.getMediaView().setMediaContent(ad.getMediaContent());
        }
        return adView;
    }
}
