/*
 * Video lifecycle callbacks whose end-of-video handler does nothing; the activity argument is not
 * kept.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

public class AdVideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    public AdVideoLifecycleListener(Activity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
