/*
 * Sets the rating bar to the ad's star rating and shows it; the Double is unboxed, so the ad must
 * carry a rating.
 */
package helpers;

import android.view.View;
import android.widget.RatingBar;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdStarRatingBinder {

    public static void bind(NativeAd ad, RatingBar ratingBar, NativeAdView adView, int unused) {
        ratingBar.setRating(ad.getStarRating().floatValue());
        ratingBar.setVisibility(View.VISIBLE);
    }
}
