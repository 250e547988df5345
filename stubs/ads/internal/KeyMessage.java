// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class KeyMessage {
    public ByteData toByteData() { return null; }
}
