// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PrefixedByteSource extends ByteSource {
    public PrefixedByteSource(ByteArrayInput a, int b, ByteSource c) {}
}
