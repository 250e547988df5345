// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ByteUtils {
    public static int readInt(byte[] a, int b) { return 0; }
}
