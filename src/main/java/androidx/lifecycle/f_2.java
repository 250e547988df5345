package androidx.lifecycle;

import calls.MethodCallLog;

/**
 * The generated lifecycle adapter under its short name; the lifecycle library reaches it through
 * GeneratedAdapter.callMethods.
 */
public interface f_2 extends GeneratedAdapter {
    void a(k_2 owner, Lifecycle.Event event, boolean onAny, MethodCallLog logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        a(source instanceof k_2 ? (k_2) source : null, event, onAny, null);
    }
}
