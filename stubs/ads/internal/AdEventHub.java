// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdEventHub {
    public AdEventHub.Fireable impressionListeners() { return null; }
    public AdEventHub.Fireable displayListeners() { return null; }
    public AdEventHub.ClickListeners clickListeners() { return null; }
    public static class ClickListeners {
        public void dispatch(java.util.function.Consumer<AdClickListener> a) {}
    }
    public static class Fireable {
        public void fire() {}
    }
}
