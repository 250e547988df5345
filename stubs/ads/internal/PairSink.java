// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PairSink {
    void onPair(String a, String b);
}
