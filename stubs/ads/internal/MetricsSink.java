// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MetricsSink {
    public void emit(int a, long b, Object c, Object d, Object e, String f) {}
    public void record(int a, long b) {}
}
