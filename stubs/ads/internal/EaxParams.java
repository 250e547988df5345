// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EaxParams {
    public static CollectionBuilder newBuilder() { return null; }
    public static void setDefaults(EaxParams a) {}
}
