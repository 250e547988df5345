// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AtomicBool {
    public Object value;
}
