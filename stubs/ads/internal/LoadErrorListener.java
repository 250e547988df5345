// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.io.IOException;

public interface LoadErrorListener {
    void onLoadException(String a, IOException b);
    void onLoadError(String a, IOException b);
}
