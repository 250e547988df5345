// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import android.content.Context;

public class CacheFetcher {
    public CacheFetcher(Context a) {}
    public CacheFetcher(Context a, Object b) {}
    public CacheResult fetch() { return null; }
}
