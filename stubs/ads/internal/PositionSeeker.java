// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PositionSeeker {
    SearchResult searchForTimestamp(SeekInput a, long b);
    void onSeekFinished();
}
