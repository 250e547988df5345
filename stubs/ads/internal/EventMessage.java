// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EventMessage {
    public static void setMetadata(Object a, EventMetadata b) {}
}
