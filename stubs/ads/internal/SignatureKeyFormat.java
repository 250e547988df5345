// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SignatureKeyFormat extends ProtoMessage {
    public SignatureParams getParams() { return null; }
    public int getKeySize() { return 0; }
    public static SignatureKeyFormat parseFrom(ByteSequence a, ParseRegistry b) { return null; }
}
