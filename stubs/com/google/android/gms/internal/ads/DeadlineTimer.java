// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public class DeadlineTimer {
    public boolean paused;
    public Future future;
    public long remaining;
    public long deadline;
    public DeadlineTimer.Clock clock;
    public void schedule(long a) {}
    public static class Clock {
        public long now() { return 0; }
    }
}
