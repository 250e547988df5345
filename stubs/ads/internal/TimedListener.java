// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface TimedListener {
    long getNextDeadline();
    boolean advanceTo(long a);
}
