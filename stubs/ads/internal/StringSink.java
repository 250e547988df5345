// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class StringSink {
    public void handle(Message a) {}
}
