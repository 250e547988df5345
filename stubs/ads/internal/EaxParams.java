// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EaxParams {
    public static CollectionBuilder newBuilder() { return null; }
    public static void setIvSize(EaxParams a, int b) {}
}
