/*
 * Video lifecycle callbacks whose end-of-video handler is empty; the activity argument is not
 * kept.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

public class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    public NativeVideoCallbacks(Activity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
