// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ChannelItem<V> extends Future<V> {
    void addListener(Runnable a, Executor b);
}
