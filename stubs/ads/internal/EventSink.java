// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

import java.util.Map;

public class EventSink {
    public void send(Object a) {}
    public void sendEvent(String a, Map b) {}
}
