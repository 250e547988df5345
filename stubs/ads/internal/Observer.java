// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Observer {
    void handle(Object a, EventContext b);
}
