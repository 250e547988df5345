// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ConfigRegistry {
    public static ConfigRegistry instance;
    public ConfigRegistry.Values flags;
    public ConfigRegistry.Values store;
    public static class Values {
        public <T> T get(FlagKey<T> a) { return null; }
        public <T> T get(ConfigFlag<T> a) { return null; }
    }
}
