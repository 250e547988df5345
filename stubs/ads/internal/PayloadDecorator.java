// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface PayloadDecorator {
    void decorate(AdEventBuilder a);
}
