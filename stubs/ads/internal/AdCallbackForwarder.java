// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdCallbackForwarder {
    public AdCallbackForwarder(MediationCallback a, int b) {}
}
