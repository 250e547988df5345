// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FailedFuture<T> implements ads.internal.ChannelItem<T> {
    public FailedFuture(Throwable a) {}
    public void addListener(Runnable a, Executor b) {}
    public boolean cancel(boolean a) { return false; }
    public boolean isCancelled() { return false; }
    public boolean isDone() { return false; }
    public T get() { return null; }
    public T get(long a, TimeUnit b) { return null; }
}
