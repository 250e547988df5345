// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class WeakThrowableKey {
    public WeakThrowableKey(Throwable a, java.lang.ref.ReferenceQueue b) {}
}
