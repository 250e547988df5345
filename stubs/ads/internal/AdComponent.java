// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.content.Context;

public class AdComponent<T> extends Component {
    public AdComponent(Context a, Component b, Object c, Object d, com.google.android.gms.internal.ads.u1_2 e, AdsAdapter f) {}
}
