/*
 * Ads SDK initialization listener that does nothing with the completion status; the activity
 * passed to the constructor is not stored either.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class LoadingAdsInitListener implements OnInitializationCompleteListener {

    public LoadingAdsInitListener(Activity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
