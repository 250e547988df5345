// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignatureKey {
    public static MessageBuilder newBuilder() { return null; }
    public static void setParams(SignatureKey a, SignatureParams b) {}
    public static void setKeyValue(SignatureKey a, ByteSequence b) {}
    public static void setDefaultVersion(SignatureKey a) {}
}
