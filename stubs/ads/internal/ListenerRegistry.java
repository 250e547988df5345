// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ListenerRegistry {
    public void dispatch(Message a) {}
}
