// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Tracker {
    void logEvent(int a, long b, String c);
    void reportLatency(int a, long b);
}
