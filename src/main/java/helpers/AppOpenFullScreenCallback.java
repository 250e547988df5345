/*
 * Tracks an app open ad on screen: the shared isShowingAd flag is set while it shows, and on
 * dismissal the used ad is dropped, the flag cleared and the manager asked to load the next ad.
 */
package helpers;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.lornetra.my.photo.love.lyrical.status.videomaker.AppOpenManager;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
