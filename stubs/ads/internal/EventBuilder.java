// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EventBuilder {
    public Object build(AdRequestContext a, Object b, Object c) { return null; }
}
