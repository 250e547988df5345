// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class H5Config {
    public static int mode;
}
