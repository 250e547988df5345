// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class SettableFuture<T> implements ads.internal.ChannelItem<T> {
    public SettableFuture.Listeners f;
    public boolean set(Object a) { return false; }
    public boolean setException(Throwable a) { return false; }
    public static class Listeners {
        public void a(Runnable a, Executor b) {}
    }
}
