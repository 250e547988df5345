// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

public class FlagDefinitions {
    public static FlagKey<Boolean> textZoomFixed;
    public static FlagKey streamTimeoutSeconds;
    public static FlagKey<Boolean> metadataReportingEnabled;
}
