// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignalBundleBuilder {
    public SignalBundleBuilder(int a) {}
}
