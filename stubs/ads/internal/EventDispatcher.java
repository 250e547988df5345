// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class EventDispatcher {
    public void dispatchEvent(PlaybackEvent a) {}
    public void dispatchError(Exception a) {}
}
