// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.Executor;

public class LoadCoordinator {
    public Executor executor;
    public static void complete(LoadCoordinator a) {}
}
