// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EventSink2 {
    public void send(String a) {}
}
