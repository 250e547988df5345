// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AesEaxKeyData {
    public static CollectionBuilder newBuilder() { return null; }
    public static void setVersion(AesEaxKeyData a, int b) {}
    public static void setParams(AesEaxKeyData a, EaxParams b) {}
}
