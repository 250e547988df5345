// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class DelayedBannerAd {
    public DelayedBannerAd.State state;
    public Object listener;
    public static class Current {
        public Object info;
    }
    public static class State {
        public DelayedBannerAd.Current current() { return null; }
    }
}
