/*
 * Stores a loaded ad manager interstitial in the static Album.interstitialAd and sets it to null
 * when loading fails, so readers see null rather than an earlier ad; the album argument is not
 * stored.
 */
package helpers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.lornetra.my.photo.love.lyrical.status.videomaker.Album;

public class InterstitialLoadListener extends AdManagerInterstitialAdLoadCallback {

    public InterstitialLoadListener(Album album) {
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        Album.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Album.interstitialAd = null;
    }
}
