// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.os.Bundle;

public class ExtrasHolder {
    public final Bundle bundle = null;
    public ExtrasHolder() {}
    public void addNetworkExtras(com.google.android.gms.ads.mediation.NetworkExtras a) {}
    public void addCustomEventExtras(Class<? extends com.google.android.gms.ads.mediation.customevent.CustomEvent> a, Bundle b) {}
}
