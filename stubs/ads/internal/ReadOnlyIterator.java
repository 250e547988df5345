// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    public ReadOnlyIterator() {}
    public final void remove() {}
}
