/*
 * Returns the native ad view's registered store view after making it visible; the int argument is
 * ignored.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdStoreViewFinder {

    public static View find(NativeAdView adView, int unused) {
        View view = adView.getStoreView();
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
