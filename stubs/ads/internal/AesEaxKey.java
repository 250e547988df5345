// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AesEaxKey extends KeyMessage {
    public static AesEaxKey parseFrom(SerializedKey a, RequestOptions b) { return null; }
    public int getVersion() { return 0; }
    public ByteData getKeyValue() { return null; }
    public AesEaxKey.Params getParams() { return null; }
    public static class Params {
        public int getIvSize() { return 0; }
    }
}
