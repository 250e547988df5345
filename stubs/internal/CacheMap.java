// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import android.content.Context;
import java.util.Map;

public class CacheMap {
    public final Map<Context, CacheEntry> entries = null;
}
