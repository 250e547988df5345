// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class Constants {
    public static int version;
    public static byte[] EMPTY_BYTES;
}
