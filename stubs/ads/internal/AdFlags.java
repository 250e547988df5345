// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdFlags {
    public static AdFlag toggle;
    public static AdFlag<String> adChoicesDescription;
    public static AdFlag<Boolean> allowFallbackMedia;
    public static AdFlag<Boolean> useCustomScaleType;
}
