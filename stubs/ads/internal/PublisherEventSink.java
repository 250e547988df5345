// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PublisherEventSink {
    public void send(String a) {}
}
