// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class DeadlineTimer {
    public boolean k;
    public Future l;
    public long j;
    public long i;
    public DeadlineTimer.Clock h;
    public void x0(long a) {}
    public static class Clock {
        public long a() { return 0; }
    }
}
