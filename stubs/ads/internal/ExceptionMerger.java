// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ExceptionMerger {
    public static final ExceptionMerger INSTANCE = null;
    public void addSuppressed(Throwable a, Throwable b) {}
}
