// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdsClient {
    public void start(wrapper.ObjectHolder a, String b, String c) {}
}
