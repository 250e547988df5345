/*
 * Returns the native ad view's registered body view after making it visible; the int argument is
 * ignored.
 */
package helpers;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public class AdBodyViewFinder {

    public static View find(NativeAdView adView, int unused) {
        View view = adView.getBodyView();
        view.setVisibility(View.VISIBLE);
        return view;
    }
}
