/*
 * Registers the given media view plus the headline, body and call-to-action views, found by id
 * inside the native ad view, with that ad view; bindViews only forwards to bind with the same
 * arguments.
 */
package helpers;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdMediaBinder {

    public static void bind(NativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int ctaId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(ctaId));
    }

    public static void bindViews(NativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int ctaId) {
        bind(adView, mediaView, headlineId, bodyId, ctaId);
    }
}
