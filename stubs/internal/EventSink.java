// Part of the ad-SDK stand-in (stubs/); does nothing.
package internal;

import java.util.Map;

public class EventSink {
    public void sendEvent(String a, Map b) {}
}
