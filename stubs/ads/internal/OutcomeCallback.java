// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface OutcomeCallback {
    void onError(Throwable a);
    void onSignal(Object a);
}
