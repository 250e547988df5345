// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.content.Context;

public interface Resettable {
    void showAd__blocking(boolean a, Context b, ShowOptions c) throws LoadException;
}
