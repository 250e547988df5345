// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ClockAdjuster {
    public long adjust(long a) { return 0; }
}
