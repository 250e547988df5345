// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.view.MotionEvent;

public interface ClickCallback {
    void onTouch(MotionEvent a);
}
