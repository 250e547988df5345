// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class n1_2<T> implements ads.internal.ChannelItem<T> {
    public n1_2.Listeners f;
    public boolean b(Object a) { return false; }
    public boolean c(Throwable a) { return false; }
    public static class Listeners {
        public void a(Runnable a, Executor b) {}
    }
}
