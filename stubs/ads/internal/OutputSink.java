// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface OutputSink {
    TrackSink track(int a, int b);
    void finish();
    void setTimeline(Timeline a);
}
