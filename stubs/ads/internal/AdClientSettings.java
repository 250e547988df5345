// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdClientSettings {
    public static AdClientSettings instance;
    public AdClientSettings.Flags flags;
    public static class Flags {
        public <T> T get(AdFlag<T> a) { return null; }
    }
}
