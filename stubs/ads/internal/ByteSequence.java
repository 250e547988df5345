// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ByteSequence {
    public static ByteSequence copyFrom(byte[] a, int b, int c) { return null; }
}
