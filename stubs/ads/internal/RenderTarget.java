// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class RenderTarget {
    public RenderTarget.Host host;
    public void commit(FrameBuilder a) {}
    public static class Host {
        public RenderTarget.Settings settings() { return null; }
    }
    public static class Settings {
        public FrameBuilder build() { return null; }
    }
}
