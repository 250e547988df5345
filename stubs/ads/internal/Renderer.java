// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Renderer {
    void provideDisplay(DisplayListener a);
}
