// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface AdFailureListener {
    void handle(com.google.android.gms.internal.ads.zzbcz a);
    default void onFailure(com.google.android.gms.internal.ads.zzbcz a) {}
}
