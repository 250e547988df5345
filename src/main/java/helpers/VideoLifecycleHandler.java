/*
 * Listens for an ad video controller's lifecycle events, overriding the end-of-video event to
 * handle it here.
 */
package helpers;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

public class VideoLifecycleHandler extends VideoController.VideoLifecycleCallbacks {

    public VideoLifecycleHandler(Activity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
