// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class Futures {
    public static <T> T immediateFuture(Object a) { return null; }
    public static Object submit(Object a, Executor b) { return null; }
    public static ads.internal.ChannelItem catching(Object a, Class<? extends Throwable> b, Object c, Executor d) { return null; }
    public static ads.internal.ChannelItem q(Object a, Class<? extends Throwable> b, Object c, Executor d) { return null; }
    public static Object withTimeout(Object a, long b, TimeUnit c, Object d) { return null; }
    public static ads.internal.ChannelItem s(Object a, Object b, Executor c) { return null; }
    public static Object transform(Object a, Object b, Executor c) { return null; }
    public static Futures.Combiner v(List a) { return null; }
    public static Object x(Future a) throws ExecutionException { return null; }
    public static class Combiner {
        public ads.internal.ChannelItem b(Object a, Executor b) { return null; }
    }
}
