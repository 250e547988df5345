// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import android.util.SparseArray;

public class ViewRegistry {
    public SparseArray<ViewRegistry.Entry> loaders;
    public static class Entry {
        public void reset() {}
    }
}
