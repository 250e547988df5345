// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.Bundle;

public interface ExtrasTarget {
    void setExtras(Bundle a);
}
