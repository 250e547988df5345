// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class SuppressedErrors {
    public static SuppressedErrors instance;
    public void addSuppressed(Throwable a, Throwable b) {}
}
