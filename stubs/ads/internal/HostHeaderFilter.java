// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class HostHeaderFilter {
    public static ConfigFlag<Boolean> MULTIPLE_HOSTS;
    public static ConfigFlag MULTIPLE_HOSTS3;
}
