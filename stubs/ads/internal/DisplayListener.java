// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.view.Display;

public interface DisplayListener {
    void onDisplay(Display a);
}
