// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.content.Context;

public interface ContextConsumer {
    void init(Context a);
}
