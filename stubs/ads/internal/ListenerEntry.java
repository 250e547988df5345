// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.Executor;

public class ListenerEntry<L> {
    public ListenerEntry(ListenerTarget a, Executor b) {}
}
