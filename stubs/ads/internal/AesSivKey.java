// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AesSivKey extends KeyMessage {
    public static AesSivKey parseFrom(SerializedKey a, RequestOptions b) { return null; }
    public int getVersion() { return 0; }
    public ByteData getKeyValue() { return null; }
}
