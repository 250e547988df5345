// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface EventListener {
    void onEvent(EventSource a, Metadata b);
}
