// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignalsFallback {
    public static final SignalsFallback INSTANCE = null;
}
