// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.List;

public class AdapterHolder {
    public AdapterHolder.Adapter adapter;
    public boolean isUnavailable() { return false; }
    public static class Adapter {
        public boolean zzx() { return false; }
        public void l2(wrapper.WrappedValue a, com.google.android.gms.internal.ads.k3_2 b, List<String> c) {}
    }
}
