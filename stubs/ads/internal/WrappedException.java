// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class WrappedException extends Exception {
    public WrappedException(Throwable a) {}
}
