/*
 * Ads SDK initialization listener that ignores the completion status; the activity passed to the
 * constructor is not stored.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InfoAdsInitListener implements OnInitializationCompleteListener {

    public InfoAdsInitListener(Activity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
