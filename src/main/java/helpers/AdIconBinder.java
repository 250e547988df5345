/*
 * Puts the ad's icon drawable into the given image view and makes it visible; the ad view and int
 * arguments are ignored.
 */
package helpers;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdIconBinder {

    public static void bind(NativeAd ad, ImageView iconView, NativeAdView adView, int unused) {
        iconView.setImageDrawable(ad.getIcon().getDrawable());
        iconView.setVisibility(View.VISIBLE);
    }
}
