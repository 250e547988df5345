// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdapterException extends Exception {
    public AdapterException(Throwable a) {}
}
