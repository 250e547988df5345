// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class NativeAdImpl {
    public NativeAdImpl.Views views;
    public static class Views {
        public void unregister(String a) {}
    }
}
