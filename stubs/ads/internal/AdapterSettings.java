// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;

public class AdapterSettings {
    public List<com.google.android.gms.internal.ads.u0_2> entries;
}
