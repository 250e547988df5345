/*
 * Returns the ad's body text; the second argument is ignored.
 */
package helpers;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdvertiserResolver {

    public static Object resolve(NativeAd ad, Object adView) {
        return ad.getBody();
    }
}
