/*
 * Puts the ad's advertiser text into the given text view and makes it visible; the ad view and int
 * arguments are ignored.
 */
package helpers;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdvertiserBinder {

    public static void bind(NativeAd ad, TextView advertiserView, NativeAdView adView, int unused) {
        advertiserView.setText(ad.getAdvertiser());
        advertiserView.setVisibility(View.VISIBLE);
    }
}
