// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ByteData {
    public static final ByteData EMPTY = null;
    public int size() { return 0; }
}
