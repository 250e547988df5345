// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.concurrent.Executor;

public class ThreadPools {
    public static ExecutorHolder executor;
    public static Executor defaultExecutor;
    public static Executor mainExecutor;
}
