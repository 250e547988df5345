// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class KeyDataProto {
    public static StreamWriter newBuilder() { return null; }
    public static void setTypeUrl(KeyDataProto a, String b) {}
    public static void setValue(KeyDataProto a, ByteData b) {}
    public static void setMaterialType(KeyDataProto a, int b) {}
}
