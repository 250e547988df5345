/*
 * Finds the icon, price, star rating and store views by id inside the native ad view and registers
 * each with that ad view; bindViews only forwards to bind.
 */
package helpers;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdExtrasBinder {

    public static void bind(NativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    public static void bindViews(NativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        bind(adView, iconId, priceId, starsId, storeId);
    }
}
