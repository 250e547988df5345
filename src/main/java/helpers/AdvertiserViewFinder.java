/*
 * Finds a view by id inside the native ad view without registering it with the ad view.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdvertiserViewFinder {

    public static View find(NativeAdView adView, int id) {
        return adView.findViewById(id);
    }
}
