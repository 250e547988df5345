// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class FlagDefinitions {
    public static FlagKey SIGNAL_TIMEOUT;
    public static FlagKey<Boolean> metadataEvents;
}
